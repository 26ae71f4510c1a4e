package com.valbenia.android;

import static com.valbenia.android.AppHarness.click;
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
        MainDrawerActivity home = AppHarness.home();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    private static void tab(Activity imap, int button) {
        click(imap, button);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void drawerOpensImapForTheEligibleQuarterWithStatusAndGauges() {
        Activity imap = imap();
        assertTrue(imap instanceof ImapActivity);
        TextView status = imap.findViewById(R.id.textView_header_name);
        assertTrue(waitFor(() -> status.getText().toString().contains("Team Leader - on track")));
        assertEquals(64.0, ((FullGauge) imap.findViewById(R.id.chart_pie_map_tree)).getValue(), 0);
        assertEquals(38.0, ((FullGauge) imap.findViewById(R.id.chart_pie_map_fastrack)).getValue(), 0);
        assertEquals(2, BaseApplication.Companion.getSharedPref().read(AppConstant.QUATER_NO, 0));
        assertTrue(sent("IMAP/IMAP_DashBoard_Details", "\"QtrId\":\"2\""));
    }

    @Test
    public void anIneligibleSellerIsToldAndStaysHome() {
        MainDrawerActivity home = home();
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
        assertEquals(3, months.getAdapter().getItemCount());
        assertEquals(3, StubBackend.requests().stream()
                .filter(r -> r.path.equals("IMAP/IMAP_FastTrack_AchievedTarget_RetailerList")).count());
        assertTrue(sent("IMAP/IMAP_FastTrack_AchievedTarget_RetailerList", "\"MonthId\":5"));
        View row = months.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.textView_imap_target_archived)).getText().toString().startsWith("₹ "));
        row.findViewById(R.id.img_res_team1).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_fasttables_details).getVisibility());
        RecyclerView retailers = row.findViewById(R.id.recycler_fastimap_sub_list_details);
        assertEquals(2, retailers.getAdapter().getItemCount());
    }

    @Test
    public void detailsTabCountsCategoriesAndAMemberExpandsToMonthlyTurnover() {
        Activity imap = imap();
        tab(imap, R.id.button_imap_details);
        TextView heads = imap.findViewById(R.id.imageView_imap_team_head);
        assertTrue(waitFor(() -> heads.getText().toString().equals("Team Head\n1")));
        assertEquals("Retailer\n14", ((TextView) imap.findViewById(R.id.imageView_imap_retailer)).getText().toString());
        RecyclerView members = list(imap.getWindow().getDecorView(), R.id.recycler_imap_list_details);
        assertEquals(3, members.getAdapter().getItemCount());
        // Rows come in the order their monthly answers arrive: take DS2101's.
        View row = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            View child = members.getChildAt(i);
            if (((TextView) child.findViewById(R.id.textView_imap_drefno)).getText().toString().equals("DS2101")) row = child;
        }
        assertTrue(row != null);
        row.findViewById(R.id.imageView_add_remove_imap_data).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_imap_submonth_data).getVisibility());
        RecyclerView monthly = row.findViewById(R.id.recycler_fastimap_monthlist_details);
        assertEquals(3, monthly.getAdapter().getItemCount());
    }

    @Test
    public void reportTabChartsRetailerListsAndConsumerSheets() {
        Activity imap = imap();
        tab(imap, R.id.button_imap_report);
        BarChart bars = imap.findViewById(R.id.imap_month_chart);
        assertTrue(waitFor(() -> bars.getData() != null));
        assertEquals(3, bars.getData().getEntryCount());
        PieChartView retail = imap.findViewById(R.id.chart_pie_map_retail_graph);
        assertEquals(3, retail.getPieChartData().getValues().size());

        tab(imap, R.id.imap_dmon);
        ViewPager pager = imap.findViewById(R.id.tab_viewpager_retailer_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        assertTrue(waitFor(() -> sent("IMAP/IMAP_Report_RetailPlusList_Qtr", "\"QtrId\":\"2\"")
                && sent("IMAP/IMAP_Report_SuperTrackList_Qtr", "")));
        RecyclerView plus = list(pager, R.id.recycler_imap_retails_plus_peport);
        assertEquals(2, plus.getAdapter().getItemCount());

        tab(imap, R.id.imap_dc1to);
        RecyclerView counts = list(imap.getWindow().getDecorView(), R.id.recycler_imap_con_cnt);
        assertEquals(3, counts.getAdapter().getItemCount());
        counts.getChildAt(1).findViewById(R.id.txt_new_consumer).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        assertTrue(sent("IMAP/IMAP_Report_MonthNewConsumerList", "\"MonthId\":5"));
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_new_report_consumer);
        assertEquals(2, sheet.getAdapter().getItemCount());
    }

    @Test
    public void treeTabShowsTheSellersImapTreePage() {
        Activity imap = imap();
        tab(imap, R.id.button_imap);
        WebView web = imap.findViewById(R.id.web_view_imap_tree);
        assertEquals(AppConstant.Companion.getIMAP_TREE_URL() + "1001", shadowOf(web).getLastLoadedUrl());
    }
}
