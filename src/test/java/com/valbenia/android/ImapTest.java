/*
 * Exercises the I-Map screens reached from the drawer item nav_imap. Home is opened with its
 * queued starts drained, the item is tapped, and the activity started next is taken as the I-Map
 * screen. Tab helpers click a button and then idle the main looper. List helpers wait for an
 * adapter with rows, then measure and lay out the RecyclerView by hand so rows exist to read and
 * expand. Checks compare row text, gauge and chart values, dialog lists, and bodies of requests
 * recorded by StubBackend.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.click;
import static com.valbenia.android.AppHarness.text;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ekn.gruzer.gaugelibrary.FullGauge;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.IMAP.ImapActivity;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lecho.lib.hellocharts.view.PieChartView;

/** I-Map from the drawer: status gauges, fast track, details, report and tree tabs. */
@RunWith(RobolectricTestRunner.class)
public class ImapTest {
    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /** The drawer's I-Map item: the eligibility check, then ImapActivity on its status screen. */
    private Activity imap() {
        MainDrawerActivity home = home();
        AppHarness.drawer(home, R.id.nav_imap);
        return AppHarness.next(home);
    }

    /** Home, past the permission request it starts on creation. */
    private static MainDrawerActivity home() {
        // The loop drains every start already queued on home. Later calls to next() or
        // getNextStartedActivity therefore see only starts caused by the test's own taps, and the
        // ineligible test's null check depends on this.
        MainDrawerActivity home = AppHarness.home();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    private static void tab(Activity imap, int button) {
        click(imap, button);
        // Idling the main looper runs the work the click posted, so the new tab's views and
        // requests exist before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Body matching is by substring, so quoting matters: QtrId is expected as a quoted string such
     * as "2", while MonthId is an unquoted number.
     */
    private static boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // RecyclerView binds rows only during layout. Without this measure and layout,
        // getChildCount would be 0; the 4000-pixel height gives the rows room to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The list's row whose view with that id shows the text (rows come in the order their answers arrive). */
    private static View row(RecyclerView list, int id, String text) {
        // Only bound children are searched, so the row must lie inside the laid-out area. If two
        // rows show the same text, the first one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text(child, id).equals(text)) return child;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row's expand icon and lays the list out again, so that the row's own list shows. */
    private static void expand(RecyclerView list, View row, int icon) {
        // The click shows the nested list's container. The nested rows exist only after the parent
        // list is laid out again.
        row.findViewById(icon).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void drawerOpensImapForTheEligibleQuarterWithStatusAndGauges() {
        Activity imap = imap();
        assertTrue(imap instanceof ImapActivity);
        TextView status = imap.findViewById(R.id.textView_header_name);
        assertTrue(waitFor(() -> status.getText().toString().contains("Team Leader - on track")));
        // The tree and fast-track gauges read 64 and 38. By the time the screen shows, quarter 2
        // is stored in QUATER_NO, and the dashboard request asks for QtrId "2".
        assertEquals(64.0, ((FullGauge) imap.findViewById(R.id.chart_pie_map_tree)).getValue(), 0);
        assertEquals(38.0, ((FullGauge) imap.findViewById(R.id.chart_pie_map_fastrack)).getValue(), 0);
        assertEquals(2, BaseApplication.Companion.getSharedPref().read(AppConstant.QUATER_NO, 0));
        assertTrue(sent("IMAP/IMAP_DashBoard_Details", "\"QtrId\":\"2\""));
    }

    @Test
    public void anIneligibleSellerIsToldAndStaysHome() {
        MainDrawerActivity home = home();
        // Customer 1002 is set after home is open; the I-Map item then shows the not-eligible
        // toast and starts nothing.
        BaseApplication.Companion.getSharedPref().write(AppConstant.Companion.getLOGIN_CUST_ID(), 1002);
        AppHarness.drawer(home, R.id.nav_imap);
        assertTrue(waitFor(() -> AppHarness.toast().equals("You are not eligible for I-Map")));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void fastTrackTabListsMonthlyTargetsWithTheirAchievers() {
        Activity imap = imap();
        tab(imap, R.id.button_fasttrack);
        RecyclerView months = list(imap.getWindow().getDecorView(), R.id.recycler_fastimap_list_details);
        // One retailer-list request goes out per month row, three in all, and one of them carries
        // MonthId 5.
        assertEquals(3, months.getAdapter().getItemCount());
        assertEquals(3, StubBackend.requests().stream()
                .filter(r -> r.path.equals("IMAP/IMAP_FastTrack_AchievedTarget_RetailerList")).count());
        assertTrue(sent("IMAP/IMAP_FastTrack_AchievedTarget_RetailerList", "\"MonthId\":5"));
        View row = row(months, R.id.textView_imap_month, "May-2024");
        assertEquals("₹ 131500.0", text(row, R.id.textView_imap_target_archived));
        // Expanding the May row shows its own list, with exactly one achiever.
        expand(months, row, R.id.img_res_team1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_fasttables_details).getVisibility());
        RecyclerView retailers = row.findViewById(R.id.recycler_fastimap_sub_list_details);
        assertEquals(1, retailers.getAdapter().getItemCount());
        assertEquals("DS2103", text(retailers.getChildAt(0), R.id.textView_fast_ref_no));
        assertEquals("Sunil Pawar", text(retailers.getChildAt(0), R.id.textView_fats_retailer_name));
    }

    @Test
    public void detailsTabCountsCategoriesAndAMemberExpandsToMonthlyTurnover() {
        Activity imap = imap();
        tab(imap, R.id.button_imap_details);
        TextView heads = imap.findViewById(R.id.imageView_imap_team_head);
        // Category counts are shown as the label, a newline, then the count.
        assertTrue(waitFor(() -> heads.getText().toString().equals("Team Head\n1")));
        assertEquals("Retailer\n14", ((TextView) imap.findViewById(R.id.imageView_imap_retailer)).getText().toString());
        RecyclerView members = list(imap.getWindow().getDecorView(), R.id.recycler_imap_list_details);
        assertEquals(3, members.getAdapter().getItemCount());
        View row = row(members, R.id.textView_imap_drefno, "DS2102");
        assertEquals("₹ 86300", text(row, R.id.textView_imap_to));
        // Expanding member DS2102 requests its monthly turnover with DetailCustId "2102" and shows
        // three months, April first.
        expand(members, row, R.id.imageView_add_remove_imap_data);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_imap_submonth_data).getVisibility());
        RecyclerView monthly = row.findViewById(R.id.recycler_fastimap_monthlist_details);
        assertEquals(3, monthly.getAdapter().getItemCount());
        assertEquals("April-2024", text(monthly.getChildAt(0), R.id.imap_dmonth_name));
        assertEquals("27000", text(monthly.getChildAt(0), R.id.imap_dtotal_to));
        assertTrue(sent("IMAP/IMAP_Details_MonthlyCycleTOData", "\"DetailCustId\":\"2102\""));
    }

    @Test
    public void reportTabChartsRetailerListsAndConsumerSheets() {
        Activity imap = imap();
        tab(imap, R.id.button_imap_report);
        BarChart bars = imap.findViewById(R.id.imap_month_chart);
        // The bar chart has data once the report answer arrives. The bar chart and the retail pie
        // each hold three entries.
        assertTrue(waitFor(() -> bars.getData() != null));
        assertEquals(3, bars.getData().getEntryCount());
        PieChartView retail = imap.findViewById(R.id.chart_pie_map_retail_graph);
        assertEquals(3, retail.getPieChartData().getValues().size());

        tab(imap, R.id.imap_dmon);
        ViewPager pager = imap.findViewById(R.id.tab_viewpager_retailer_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // The retail sub-tab sends both the retail-plus and the super-track list requests. Its
        // list is looked up inside the pager view.
        assertTrue(waitFor(() -> sent("IMAP/IMAP_Report_RetailPlusList_Qtr", "\"QtrId\":\"2\"")
                && sent("IMAP/IMAP_Report_SuperTrackList_Qtr", "")));
        RecyclerView plus = list(pager, R.id.recycler_imap_retails_plus_peport);
        assertEquals(2, plus.getAdapter().getItemCount());

        tab(imap, R.id.imap_dc1to);
        RecyclerView counts = list(imap.getWindow().getDecorView(), R.id.recycler_imap_con_cnt);
        assertEquals(3, counts.getAdapter().getItemCount());
        // Row 1's new-consumer count opens a bottom sheet of that month's consumers, requested
        // with MonthId 5.
        counts.getChildAt(1).findViewById(R.id.txt_new_consumer).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        assertTrue(sent("IMAP/IMAP_Report_MonthNewConsumerList", "\"MonthId\":5"));
        RecyclerView sheet = list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recyclerView_new_report_consumer);
        assertEquals(2, sheet.getAdapter().getItemCount());
        assertEquals("Rekha Shinde", text(sheet.getChildAt(0), R.id.txt_impnewcon_conname));

        // The first sheet is dismissed before row 2's autoship count is tapped. Waiting for the
        // autoship list's id tells the new sheet from the old one, and its request uses MonthId 6.
        ShadowDialog.getLatestDialog().dismiss();
        counts.getChildAt(2).findViewById(R.id.txt_active_autoship_consumer).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_new_report_autoship_consumer) != null));
        assertTrue(sent("IMAP/IMAP_Report_MonthAutoShipConsumerList", "\"MonthId\":6"));
        RecyclerView autoship = list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recyclerView_new_report_autoship_consumer);
        assertEquals(1, autoship.getAdapter().getItemCount());
        assertEquals("Vikram Rao", text(autoship.getChildAt(0), R.id.txt_autoshipcon_name));
    }

    @Test
    public void treeTabShowsTheSellersImapTreePage() {
        Activity imap = imap();
        tab(imap, R.id.button_imap);
        WebView web = imap.findViewById(R.id.web_view_imap_tree);
        // The tree page address is IMAP_TREE_URL with customer id 1001 appended.
        assertEquals(AppConstant.Companion.getIMAP_TREE_URL() + "1001", shadowOf(web).getLastLoadedUrl());
    }
}
