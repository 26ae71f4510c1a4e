/*
 * Robolectric tests for the My Region tabs (area comparison, cycle-wise club, fast track) and the
 * My Club Netsurf card, together with the activities each list row opens. setUp builds home and
 * drains the activities it starts, so each AppHarness.next or peek in a test sees only activities
 * the test itself started. card clicks a dashboard card and returns the shown fragment; tab also
 * switches the region pager and returns the child fragment of the wanted type. list waits for
 * enough adapter items, then measures and lays out the RecyclerView so that getChildAt has rows
 * without a window. Each test follows one row into the next activity and checks both the request
 * bodies recorded by StubBackend and the bound text.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valbenia.android.ChatBoat.ClubNetsurf.view.ClubNetSurfFragment;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MyRegion.view.AreaComparisonFragment;
import com.valbenia.android.MyRegion.view.CycleWiseClubNetsurfFragment;
import com.valbenia.android.MyRegion.view.FastTrackNetsurf;
import com.valbenia.android.MyRegion.view.MyRegionFragment;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfAsmitaActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfAsmitaMoreActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfMoreActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseFastTrackAcheiverActivity;
import com.valbenia.android.MyRegion.view.activity.SpinnaerRegionList;
import com.valbenia.android.MyRegion.widgets.SpeedoMeterViewDefault;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** My Region's tabs (dashboard card) and My Club Netsurf (dashboard card) with their screens. */
@RunWith(RobolectricTestRunner.class)
public class RegionTest {
    /**
     * Set in setUp, and replaced in the test that drives a paused activity; card, tab and the peek
     * checks all act on whatever activity it holds at that point.
     */
    private MainDrawerActivity home;

    @Before
    public void setUp() {
        AppHarness.reset();
        home = AppHarness.home();
        // Past the permission request that home starts on creation.
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    /**
     * Returns whatever fragment AppHarness reports as shown after the click, without checking its
     * type; the callers assert the type themselves.
     */
    private Fragment card(int id) {
        home.findViewById(id).performClick();
        return AppHarness.shown(home);
    }

    /** My Region from its dashboard card, on the given tab. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int position, Class<T> type) {
        // Each call clicks the region card again, so a test that calls tab once works on a freshly
        // shown MyRegionFragment.
        Fragment region = card(R.id.card_my_region);
        assertTrue(region instanceof MyRegionFragment);
        ((ViewPager) region.getView().findViewById(R.id.pager_my_region)).setCurrentItem(position);
        // Idling commits the fragment transactions that the pager started for the new page, so its
        // child fragment exists before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's pages are children of the region fragment, so they are found in its child
        // fragment manager and not in the activity's manager.
        for (Fragment f : region.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // The error names the missing type, for example "no FastTrackNetsurf", when the pager
        // never attached that page.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View root, int id, int atLeast) {
        RecyclerView list = root.findViewById(id);
        // Waits until the adapter is set and holds at least atLeast items; for example, 3 for the
        // region list means rows 0 to 2 can be bound.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast));
        // Measuring and laying out at 1000×6000 px makes the RecyclerView create child views for
        // the rows that fit, so getChildAt works even though no real window draws the list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        return list;
    }

    private static boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's header row as it is bound now. */
    private static View header(RecyclerView list) {
        // The holder is looked up again on each call, so a header that was rebound is read as it
        // is now; if position 0 is not laid out, the lookup returns null and this throws.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Waits for the header's countdown to show another second than it shows now. */
    private static boolean ticks(RecyclerView list, int secondsId) {
        // The current seconds text is captured once, then until keeps re-reading the header until
        // the text differs; false means the countdown never moved within until's limit.
        String seconds = text(header(list), secondsId);
        return AppHarness.until(() -> !text(header(list), secondsId).equals(seconds));
    }

    @Test
    public void areaComparisonShowsEachRegionOnASpeedometerAndPicksARegion() {
        AreaComparisonFragment area = tab(0, AreaComparisonFragment.class);
        View view = area.getView();
        ViewPager regions = view.findViewById(R.id.pager_area_comparison);
        // The comparison pager is ready once it has three region pages.
        assertTrue(waitFor(() -> regions.getAdapter() != null && regions.getAdapter().getCount() == 3));
        assertTrue(sent("MyRegion/GetRegionWatch", "\"CustID\":\"1001\""));
        assertTrue(text(view, R.id.txtComparisonCycle).contains("June-2024"));
        // findViewById on the pager returns the first matching descendant, which is the first
        // page's speedometer, for region West.
        SpeedoMeterViewDefault speedo = regions.findViewById(R.id.img_region_image);
        assertEquals("West", speedo.getRegionName());
        assertTrue(text(regions, R.id.txt_total_to_till_date_value).endsWith("14,800,000"));
        // Three seconds of main-looper time run any delayed or animated steps that set the speed,
        // so the value read next is the settled one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The expected value is 148.0 / 2.4, about 61.67, and the reading must be within 0.01 of
        // it.
        assertEquals(148.0 / 2.4, speedo.getSpeed(), 0.01);

        Spinner pick = view.findViewById(R.id.spinner_region_types);
        // Four spinner entries: position 0 is the placeholder described below, and the other
        // entries are the regions, with North at position 2.
        assertTrue(waitFor(() -> pick.getAdapter() != null && pick.getAdapter().getCount() == 4));
        pick.setSelection(2);
        // Choosing a named region asks GetRegionWatchByRegionName, and the pager's totals change
        // to that region's figure.
        assertTrue(waitFor(() -> sent("MyRegion/GetRegionWatchByRegionName", "\"Region\":\"North\"")));
        assertTrue(waitFor(() -> text(regions, R.id.txt_total_to_till_date_value).endsWith("8,700,000")));
        // The "Select Region" placeholder picks nothing and asks for nothing.
        StubBackend.clearRequests();
        pick.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Matching on "GetRegionWatch" as a substring covers both the GetRegionWatch and
        // GetRegionWatchByRegionName paths.
        assertTrue(StubBackend.requests().stream().noneMatch(r -> r.path.contains("GetRegionWatch")));
    }

    @Test
    public void clubNetsurfPerRegionOpensAchieversAndTheirStatus() {
        // Made while the app is paused, the tab binds its header from the region counts before it
        // resumes and asks for the cycle: the cycle's answer comes after the header was bound.
        ActivityController<MainDrawerActivity> app = Robolectric.buildActivity(MainDrawerActivity.class).setup().pause();
        // From here on, home is the paused activity, so tab and the later next calls act on it
        // instead of the one from setUp.
        home = app.get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        CycleWiseClubNetsurfFragment club = tab(1, CycleWiseClubNetsurfFragment.class);
        RecyclerView rows = list(club.getView(), R.id.recycler_view, 3);
        // Row 0 is the header, which holds the counts across regions: 13 achievers and 22
        // probables.
        assertEquals("13", text(rows.getChildAt(0), R.id.txt_fastrack_regions_achievers_count_value));
        assertEquals("22", text(rows.getChildAt(0), R.id.txt_fastrack_region_probable_count_value));
        // Before resume the cycle line is still empty, which shows that the header was bound
        // before any cycle answer existed.
        assertEquals("", text(rows.getChildAt(0), R.id.tv_current_cycle));
        app.resume();
        // After resume, the cycle answer rebinds the header in place; header() re-reads position 0
        // on each poll, so it sees the rebound view.
        assertTrue(AppHarness.until(() -> text(header(rows), R.id.tv_current_cycle).equals("Current Cycle June-2024 Cycle 1")));
        // A changing seconds field shows that the countdown keeps running after the late
        // rebinding.
        assertTrue(ticks(rows, R.id.tv_countdown_seconds));

        // The list is fetched and laid out again, because rebinding the header may have replaced
        // the attached children; row 2 is North.
        list(club.getView(), R.id.recycler_view, 3).getChildAt(2).findViewById(R.id.txt_achi_fasttrack).performClick();
        Activity members = AppHarness.next(home);
        assertTrue(members instanceof RegionWiseClubNetsurfActivity);
        // The achievers link sends the row's region together with AchievedStatus 1.
        assertTrue(sent("MyRegion/GetCNGListForRegionByStatus", "\"Region\":\"North\",\"AchievedStatus\":1"));
        RecyclerView cards = list(members.getWindow().getDecorView(), R.id.recycler_view, 2);
        // Child 0 of the member list is its header, so the first member's card is child 1.
        View first = cards.getChildAt(1);
        assertEquals("DS3103", text(first, R.id.txt_ref_no_value));
        first.findViewById(R.id.txt_more_details).performClick();
        Activity more = AppHarness.next(members);
        assertTrue(more instanceof RegionWiseClubNetsurfMoreActivity);
        // In this request CustID is a JSON number, while the Asmita and fast-track target requests
        // send it as a string.
        assertTrue(waitFor(() -> sent("MyRegion/GetCNGStatus", "\"CustID\":3103")));
        View shown = more.getWindow().getDecorView();
        assertEquals("DISTRIBUTOR 1 DETAILS", text(shown, R.id.txt_record_number));
        assertTrue(waitFor(() -> text(shown, R.id.txt_max_to_from_leg_value_achieved).equals("210000")));
        // For a target that is already met, the required field shows "Achieved" in place of a
        // number.
        assertEquals("Achieved", text(shown, R.id.txt_max_to_from_leg_value_required));
    }

    @Test
    public void clubAsmitaCountOpensItsListForTheFirstQuarter() {
        CycleWiseClubNetsurfFragment club = tab(1, CycleWiseClubNetsurfFragment.class);
        RecyclerView rows = list(club.getView(), R.id.recycler_view, 3);
        // Header row 0 holds the Asmita totals across regions, 4 achievers and 7 probables, while
        // row 2 holds North's counts.
        assertEquals("4", text(rows.getChildAt(0), R.id.txt_achi_asmita));
        assertEquals("7", text(rows.getChildAt(0), R.id.txt_prob_asmita));
        View achievers = rows.getChildAt(2).findViewById(R.id.txt_achi_asmita);
        assertEquals("1", ((TextView) achievers).getText().toString());
        // Opens once the quarters have come.
        assertTrue(waitFor(() -> { achievers.performClick(); return shadowOf(home).peekNextStartedActivity() != null; }));
        Activity asmita = AppHarness.next(home);
        assertTrue(asmita instanceof RegionWiseClubNetsurfAsmitaActivity);
        // Flag "1" selects achievers, and SPParameter is the first quarter's value, 202404.
        assertTrue(sent("MyRegion/GetClubAsmitaAchiverListForRegion", "\"Region\":\"North\",\"Flag\":\"1\",\"SPParameter\":\"202404\""));
        RecyclerView cards = list(asmita.getWindow().getDecorView(), R.id.recycler_view, 2);
        // The list's header card gives the record count, 1, and the single member follows as child
        // 1.
        assertEquals("1", text(cards.getChildAt(0), R.id.txt_total_records));
        assertEquals("DS3103", text(cards.getChildAt(1), R.id.txt_ref_no_value));
        assertEquals("Kavita Rao", text(cards.getChildAt(1), R.id.txt_name_value));
        cards.getChildAt(1).findViewById(R.id.txt_more_details).performClick();
        Activity targets = AppHarness.next(asmita);
        assertTrue(targets instanceof RegionWiseClubNetsurfAsmitaMoreActivity);
        assertTrue(waitFor(() -> sent("MyRegion/GetFastTrackTargets", "\"CustID\":\"3103\"")));
        View shown = targets.getWindow().getDecorView();
        assertTrue(waitFor(() -> text(shown, R.id.txt_max_to_from_leg_value_required).equals("Achieved")));
        // This screen shows the achieved figure as "210000.0", while the club status screen shows
        // the same figure as "210000".
        assertEquals("210000.0", text(shown, R.id.txt_max_to_from_leg_value_achieved));
    }

    @Test
    public void anEmptyAsmitaListOffersAMonthToPick() {
        CycleWiseClubNetsurfFragment club = tab(1, CycleWiseClubNetsurfFragment.class);
        // North's Asmita probables of the first quarter: the stand-in has none, so the list opens the month picker.
        View probables = list(club.getView(), R.id.recycler_view, 3).getChildAt(2).findViewById(R.id.txt_prob_asmita);
        // Same retry as in the previous test: clicks are repeated until the quarters have arrived
        // and an activity has started.
        assertTrue(waitFor(() -> { probables.performClick(); return shadowOf(home).peekNextStartedActivity() != null; }));
        Activity empty = AppHarness.next(home);
        // Flag "0" asks for probables; when the answer is empty, the list activity starts the
        // month picker on its own.
        assertTrue(sent("MyRegion/GetClubAsmitaAchiverListForRegion", "\"Region\":\"North\",\"Flag\":\"0\""));
        // The picker is started by the empty list activity, not by home, so it is taken from that
        // activity.
        Activity picker = AppHarness.next(empty);
        assertTrue(picker instanceof SpinnaerRegionList);
        assertEquals("North", text(picker.getWindow().getDecorView(), R.id.txt_region_name));
        Spinner months = picker.findViewById(R.id.spinner_photo_types);
        // Once the picker's spinner is filled it offers three months, and the title shows the
        // region carried over from the list.
        assertTrue(waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() == 3));
    }

    @Test
    public void aDistributorsPhoneOffersContactSmsAndCall() {
        CycleWiseClubNetsurfFragment club = tab(1, CycleWiseClubNetsurfFragment.class);
        list(club.getView(), R.id.recycler_view, 3).getChildAt(1).findViewById(R.id.txt_achi_fasttrack).performClick();
        Activity members = AppHarness.next(home);
        TextView phone = list(members.getWindow().getDecorView(), R.id.recycler_view, 3)
                .getChildAt(1).findViewById(R.id.txt_phone_number);
        // The number is bound as a Spannable carrying a ClickableSpan; calling the first span's
        // onClick does what a tap on the number does.
        Spannable number = (Spannable) phone.getText();
        number.getSpans(0, number.length(), ClickableSpan.class)[0].onClick(phone);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser offers three actions, and item 2 starts the dialer.
        assertEquals(3, choose.getListView().getAdapter().getCount());
        choose.getListView().performItemClick(null, 2, 2);
        Intent dial = shadowOf(members).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the member's number as a tel: Uri and uses ACTION_DIAL, so
        // nothing is called without the user.
        assertEquals("tel:9890000101", dial.getDataString());
    }

    @Test
    public void fastTrackPerRegionOpensAchieversAndTheirTargets() {
        FastTrackNetsurf fast = tab(2, FastTrackNetsurf.class);
        RecyclerView rows = list(fast.getView(), R.id.recycler_view, 3);
        // The count request covers all regions with ZoneId 0.
        assertTrue(sent("MyRegion/GetFastTrackAchiverCountForAllRegion", "\"ZoneId\":0"));
        // An empty text matches any body, so this check only proves that the quarter master path
        // was requested.
        assertTrue(sent("MyRegion/GetFastTrackQrterMaster", ""));
        assertTrue(ticks(rows, R.id.txt_time_stamp_seconds));
        // Row 1's first execution link asks for the list with fasttrackteamid "1".
        list(fast.getView(), R.id.recycler_view, 3).getChildAt(1).findViewById(R.id.txt_achi_execution1).performClick();
        Activity members = AppHarness.next(home);
        assertTrue(members instanceof RegionWiseFastTrackAcheiverActivity);
        assertTrue(sent("MyRegion/GetFastTrackAchiverListForRegion", "\"fasttrackteamid\":\"1\""));
        RecyclerView cards = list(members.getWindow().getDecorView(), R.id.recycler_view, 3);
        // Child 2 is the second member card after the header, the member whose targets are
        // requested with CustID "3102".
        cards.getChildAt(2).findViewById(R.id.txt_more_details).performClick();
        Activity targets = AppHarness.next(members);
        assertTrue(targets instanceof RegionWiseClubNetsurfAsmitaMoreActivity);
        assertTrue(waitFor(() -> sent("MyRegion/GetFastTrackTargets", "\"CustID\":\"3102\"")));
        View shown = targets.getWindow().getDecorView();
        // Here both figures are numbers, with 58000.0 still required against 142000.0 achieved, so
        // no "Achieved" label is shown.
        assertTrue(waitFor(() -> text(shown, R.id.txt_max_to_from_leg_value_required).equals("58000.0")));
        assertEquals("142000.0", text(shown, R.id.txt_max_to_from_leg_value_achieved));
    }

    @Test
    public void anEmptyFastTrackListOffersAMonthToPick() {
        FastTrackNetsurf fast = tab(2, FastTrackNetsurf.class);
        // The imnxt link of row 1 leads to an empty list, which in turn starts the month picker.
        list(fast.getView(), R.id.recycler_view, 3).getChildAt(1).findViewById(R.id.txt_achi_imnxt).performClick();
        Activity empty = AppHarness.next(home);
        Activity picker = AppHarness.next(empty);
        assertTrue(picker instanceof SpinnaerRegionList);
        Spinner months = picker.findViewById(R.id.spinner_photo_types);
        assertTrue(waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() == 3));
        // Filling the picker's spinner must not count as a choice; nothing starts until a month is
        // selected.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        // Position 1 is the month sent as SPParameter 202405, and its list opens in a new achiever
        // activity with three items.
        months.setSelection(1);
        Activity may = AppHarness.next(picker);
        assertTrue(may instanceof RegionWiseFastTrackAcheiverActivity);
        assertTrue(sent("MyRegion/GetFastTrackAchiverListForRegion", "\"SPParameter\":\"202405\""));
        assertEquals(3, list(may.getWindow().getDecorView(), R.id.recycler_view, 3).getAdapter().getItemCount());
    }

    @Test
    public void myClubNetsurfShowsStatusAndLegTurnoverByQuarter() {
        Fragment club = card(R.id.card_my_club_netsurf);
        assertTrue(club instanceof ClubNetSurfFragment);
        ListView cycles = club.getView().findViewById(R.id.list_view_phase_wise_to);
        // The phase list has three entries: a status header at position 0, followed by one entry
        // per quarter.
        assertTrue(waitFor(() -> cycles.getAdapter() != null && cycles.getAdapter().getCount() == 3));
        // Here the customer id is only matched as a substring anywhere in the body.
        assertTrue(sent("ClubNetsurf/CNGPhasewiseTO", "1001"));
        // getView with a null convertView inflates and binds a fresh view, so entries can be read
        // without the ListView laying them out.
        View header = cycles.getAdapter().getView(0, null, cycles);
        assertEquals("Probable", text(header, R.id.txt_cng_status));
        assertEquals("185000", text(header, R.id.txt_achieved_to_max_leg));
        View quarter = cycles.getAdapter().getView(1, null, cycles);
        assertEquals("Quarter: Apr-Jun 2024", text(quarter, R.id.txt_table_header));
        View totals = quarter.findViewById(R.id.table_layout_footer);
        // The quarter's footer holds leg totals; leg 1 totals 93000 for the first quarter.
        assertEquals("93000", text(totals, R.id.txt_leg1_value));
    }

    @Test
    public void referenceSearchShowsThatSellerAndAnInvalidOneTheServersMessage() {
        Fragment club = card(R.id.card_my_club_netsurf);
        View view = club.getView();
        ListView cycles = view.findViewById(R.id.list_view_phase_wise_to);
        assertTrue(waitFor(() -> cycles.getAdapter() != null));
        StubBackend.clearRequests();
        // Submitting with an empty reference field must send nothing, which the empty request log
        // confirms after idling.
        view.findViewById(R.id.btn_frag_club_netsurf_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StubBackend.requests().isEmpty());

        ((TextView) view.findViewById(R.id.edt_frag_club_netsurf_ref_no)).setText("DS1002");
        view.findViewById(R.id.btn_frag_club_netsurf_submit).performClick();
        // A valid reference triggers three requests: the phase totals with CustID as a number, the
        // search by CustNo, and the club status for that customer.
        assertTrue(waitFor(() -> sent("ClubNetsurf/CNGPhasewiseTO", "\"CustID\":1002")));
        assertTrue(sent("ClubNetsurf/SearchCNGRefNo", "\"CustNo\":\"DS1002\""));
        assertTrue(sent("MyRegion/GetCNGStatus", "\"CustID\":1002"));
        // The list counts as updated only when it again has three entries and the header's name
        // field shows the searched seller.
        assertTrue(waitFor(() -> cycles.getAdapter().getCount() == 3
                && text(cycles.getAdapter().getView(0, null, cycles), R.id.txt_cng_search_name).startsWith("Ravi Kumar")));
        View header = cycles.getAdapter().getView(0, null, cycles);
        assertEquals("Achieved", text(header, R.id.txt_cng_status));
        assertEquals("61000", text(header, R.id.txt_achieved_to_max_leg));
        View totals = cycles.getAdapter().getView(1, null, cycles).findViewById(R.id.table_layout_footer);
        assertEquals("61000", text(totals, R.id.txt_leg1_value));

        ((TextView) view.findViewById(R.id.edt_frag_club_netsurf_ref_no)).setText("DS9999");
        // A reference outside the user's downline returns the server's message in a dialog and
        // shows the data-not-available view.
        view.findViewById(R.id.btn_frag_club_netsurf_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("Reference number is not in your downline",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.txt_data_not_available_cng).getVisibility());
    }

    @Test
    public void aLegsTurnoverOpensItsReceiptsFilteredByReverted() {
        Fragment club = card(R.id.card_my_club_netsurf);
        ListView cycles = club.getView().findViewById(R.id.list_view_phase_wise_to);
        assertTrue(waitFor(() -> cycles.getAdapter() != null && cycles.getAdapter().getCount() == 3));
        View quarter = cycles.getAdapter().getView(1, null, cycles);
        // Leg 2's value in the quarter's header table, not its footer, is the view that opens the
        // receipts dialog.
        View leg2 = quarter.findViewById(R.id.table_layout_header).findViewById(R.id.txt_leg2_value);
        leg2.performClick();
        AlertDialog receipts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(receipts);
        // The first summary reflects the default "No" reverted filter: 2 receipts for 18500.
        assertTrue(waitFor(() -> text(receipts.getWindow().getDecorView(), R.id.txt_turn_over)
                .equals("Total Receipts (2)\nTotal TurnOver (18500)")));
        // The leg's details are requested with the user's CustID and LegNo "2" as strings.
        assertTrue(sent("Others/APIGetLegCustDetails", "\"CustID\":\"1001\",\"LegNo\":\"2\""));
        assertTrue(sent("Others/APIReceiptTurnover_ChartView", "\"IsReverted\":\"No\""));
        assertEquals("DS2102 : Cycle Details \nName :Rahul Joshi", text(receipts.getWindow().getDecorView(), R.id.txt_name));
        ((Spinner) receipts.findViewById(R.id.spinner_is_cancel)).setSelection(0);
        assertTrue(waitFor(() -> text(receipts.getWindow().getDecorView(), R.id.txt_turn_over)
                .equals("Total Receipts (3)\nTotal TurnOver (23000)")));
        assertTrue(sent("Others/APIReceiptTurnover_ChartView", "\"IsReverted\":\"All\""));
    }

    @Test
    public void aQuarterRowReusedForAnotherQuarterShowsThatQuarter() {
        Fragment club = card(R.id.card_my_club_netsurf);
        ListView cycles = club.getView().findViewById(R.id.list_view_phase_wise_to);
        assertTrue(waitFor(() -> cycles.getAdapter() != null && cycles.getAdapter().getCount() == 3));
        // The row for the first quarter is built fresh, so that the next call can hand it back as
        // a recycled view.
        View first = cycles.getAdapter().getView(1, null, cycles);
        // The list hands the first quarter's row back for the second quarter, as it does on a scroll.
        View second = cycles.getAdapter().getView(2, first, cycles);
        // The reused view must show the Jan-Mar 2024 header and its own leg 1 total of 39000, not
        // the values left from the first quarter.
        assertEquals("Quarter: Jan-Mar 2024", text(second, R.id.txt_table_header));
        assertEquals("39000", text(second.findViewById(R.id.table_layout_footer), R.id.txt_leg1_value));
    }

    @Test
    public void aFastTrackListLeftBeforeItsAnswerOpensNoMonthPicker() {
        // The intent carries the extras that the list activity reads, here for North with flag
        // "1", month April-2024 and SPParameter 202404.
        Intent intent = new Intent(home, RegionWiseFastTrackAcheiverActivity.class)
                .putExtra("region_name", "North").putExtra("flag", "1").putExtra("id", "7")
                .putExtra("sp_parameter", "202404").putExtra("month", "April-2024");
        ActivityController<RegionWiseFastTrackAcheiverActivity> left =
                Robolectric.buildActivity(RegionWiseFastTrackAcheiverActivity.class, intent).create();
        // The wheel is captured before destroy, so its visibility can still be checked after the
        // activity is gone.
        View wheel = left.get().findViewById(R.id.rel_progress_wheel);
        left.destroy();
        // Either callback hides the wheel: the answer, or the failure of the cancelled call.
        assertTrue(waitFor(() -> wheel.getVisibility() == View.GONE));
        // After destroy, a late answer must not start the month picker from the dead activity.
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
    }
}
