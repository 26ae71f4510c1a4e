/*
 * Drives the Everyday screens under Robolectric against a stub backend. It covers the points shown
 * per quarter, the not-registered dialog, redeeming products and the redeem history. Each test
 * starts from a reset harness and an emptied RedeemAdapter checklist, then stores a customer id in
 * shared preferences and opens the drawer's Everyday item. The helpers build on each other:
 * everyday opens the points view, redeem picks the second quarter and taps the redeem icon,
 * products waits for the product list, and add fills a row's quantity and taps its add button.
 * Requests are checked by counting stub backend calls by path and body fragments.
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
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.NetsurfEveryday.adapter.RedeemAdapter;
import com.valbenia.android.NetsurfEveryday.view.activity.RedeemHistoryActivity;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.android.view.NetsurfEveryday.view.activity.ReddemVoucherActivity;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;

/** Netsurf Everyday: points per quarter, redeeming them for products, and the redeem history. */
@RunWith(RobolectricTestRunner.class)
public class EverydayTest {

    /**
     * Runs once before any test in the class, so every spinner selection below goes through the
     * real selection path.
     */
    @org.junit.BeforeClass
    public static void realSpinners() {
        // Spinners pick as on a device (after layout) instead of Robolectric's call with no view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @org.junit.AfterClass
    public static void plainSpinners() {
        // Cleared after the class so later test classes in the same JVM do not inherit the
        // property.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }


    @Before
    public void setUp() {
        // Runs before each test so stub requests, toasts and started activities from one test do
        // not leak into the next.
        AppHarness.reset();
        // The checklist sits on the adapter's companion, so it outlives activities; products added
        // in one test would otherwise still count as added in the next.
        RedeemAdapter.Companion.getChecklist().clear();
    }

    /** Home, then the drawer's Everyday item as the user with this customer id; waits for the points. */
    private View everyday(MainDrawerActivity home, int custId) {
        // The customer id picks the stub data in these tests: 1001 has points and products, 1002
        // has redeem history, and 1003 is not registered.
        BaseApplication.Companion.getSharedPref().write(AppConstant.Companion.getLOGIN_CUST_ID(), custId);
        AppHarness.drawer(home, R.id.nav_everyday);
        // Returns the view of whatever AppHarness reports as shown on home after the drawer pick.
        return AppHarness.shown(home).getView();
    }

    private String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent from root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private long sent(String path, String... parts) {
        // Path must match exactly and the body must contain every fragment; with no fragments
        // allMatch on an empty stream is true, so sent("X") counts every request to X.
        return StubBackend.requests().stream().filter(r -> r.path.equals(path)
                && java.util.Arrays.stream(parts).allMatch(r.body::contains)).count();
    }

    @Test
    public void pointsShowForThePickedQuarter() {
        View points = everyday(AppHarness.home(), 1001);
        // The first quarter is shown on open: 3400 current points and 2750 redeemable.
        assertTrue(until(() -> text(points, R.id.txt_current_text_val).equals("3400")));
        assertEquals("2750", text(points, R.id.redeem_point_cnt));
        Spinner quarters = points.findViewById(R.id.spinner_redeem_quater);
        assertEquals(3, quarters.getCount());
        // Customer 1001 has no history, so the history icon stays hidden.
        assertEquals(View.GONE, points.findViewById(R.id.redeem_history_image_val).getVisibility());

        // Index 1 is the second quarter; the request sends "1" as QtrName while the label reads
        // "Jan-Mar 2024".
        quarters.setSelection(1);
        assertTrue(until(() -> text(points, R.id.txt_current_text_val).equals("1500")));
        assertEquals("1200", text(points, R.id.redeem_point_cnt));
        assertEquals("Jan-Mar 2024", text(points, R.id.txt_quater_name));
        // Exactly one request for that quarter, so picking it does not fetch twice.
        assertEquals(1, sent("GetNLPPointsCustWise", "\"QtrName\":\"1\""));
    }

    @Test
    public void aNonMemberIsToldNotRegistered() {
        everyday(AppHarness.home(), 1003);
        // Customer 1003 gets an AlertDialog instead of the points.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not Registered", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No points request goes out for a non-member.
        assertEquals(0, sent("GetNLPPointsCustWise"));
    }

    /** The redeem screen from the redeem icon, once the second quarter (Jan-Mar 2024) is picked and its points have arrived. */
    private Activity redeem() {
        MainDrawerActivity home = AppHarness.home();
        View points = everyday(home, 1001);
        // Waits for the first quarter's points before switching, so the later 1200 comes from the
        // switch and not from the first load.
        assertTrue(until(() -> text(points, R.id.redeem_point_cnt).equals("2750")));
        ((Spinner) points.findViewById(R.id.spinner_redeem_quater)).setSelection(1);
        assertTrue(until(() -> text(points, R.id.redeem_point_cnt).equals("1200")));
        points.findViewById(R.id.redeem_image_val).performClick();
        // The activity started from home by the icon tap is handed to products.
        return products(next(home));
    }

    /** The redeem screen once its product list is shown. */
    private Activity products(Activity redeem) {
        assertTrue(redeem instanceof ReddemVoucherActivity);
        ListView list = redeem.findViewById(R.id.listView_redeem);
        // The ListView wraps its adapter in a HeaderViewListAdapter, so this waits until that
        // wrapper holds a real adapter; an empty adapter still passes.
        assertTrue(until(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null));
        return redeem;
    }

    /** Types a quantity into a product row and taps its add button. */
    private void add(Activity redeem, int row, String qty) {
        ListView list = redeem.findViewById(R.id.listView_redeem);
        RedeemAdapter products = (RedeemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A null convertView makes the adapter build a fresh row for that position, and the test
        // clicks on that detached row rather than one on screen.
        View view = products.getView(row, null, list);
        ((TextView) view.findViewById(R.id.edt_add_qty)).setText(qty);
        view.findViewById(R.id.imageView_add).performClick();
    }

    @Test
    public void redeemSendsEachAddedProductWithTheContactDetails() {
        Activity left = redeem();
        // The product list is fetched once, for QtrName "1".
        assertEquals(1, sent("GetAsmitaEveryDayQtrProdList", "\"QtrName\":\"1\""));
        add(left, 1, "1");
        assertEquals("Steel water bottle added", toast());
        // Backing out finishes the screen; the steel bottle added here must not reach the backend.
        left.onBackPressed();
        assertTrue(left.isFinishing());

        // The next visit sends only what is added in it.
        Activity redeem = products(AppHarness.start(left.getIntent()));
        // The second visit starts again from the full 1200.
        assertEquals("1200", text(redeem.getWindow().getDecorView(), R.id.redeem_point_txt));
        add(redeem, 0, "2");
        assertEquals("Shopping voucher Rs. 300 added", toast());
        // Two vouchers at 300 each: 1200 − 2 × 300 = 600.
        assertEquals("600", text(redeem.getWindow().getDecorView(), R.id.redeem_point_txt));
        add(redeem, 2, "1");
        // One row-2 product at 150: 600 − 150 = 450.
        assertEquals("450", text(redeem.getWindow().getDecorView(), R.id.redeem_point_txt));

        type(redeem, R.id.edt_redeem_mobile_no, "9876543210");
        type(redeem, R.id.edt_redeem_email_no, "asha@example.com");
        click(redeem, R.id.btn_redeem_submit);
        // One insert request per added product: two here.
        assertTrue(until(() -> sent("InsertRedeemVoucherDetails") == 2));
        // Brand 22 was the product added on the first visit.
        assertEquals(0, sent("InsertRedeemVoucherDetails", "\"brandId\":\"22\""));
        String contact = "\"mobileno\":\"9876543210\",\"email\":\"asha@example.com\"";
        // The insert carries the quarter label, not the "1" used to fetch the list, and Qty is
        // sent as a JSON number, unquoted.
        assertEquals(1, sent("InsertRedeemVoucherDetails", "\"CustID\":\"1001\"", contact,
                "\"brandId\":\"21\"", "\"Demonination\":\"300\"", "\"QtrName\":\"Jan-Mar 2024\"", "\"Qty\":2"));
        assertEquals(1, sent("InsertRedeemVoucherDetails", contact,
                "\"brandId\":\"23\"", "\"Demonination\":\"150\"", "\"Qty\":1"));
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void redeemChecksQuantitiesAndContactDetails() {
        // Checks come in a fixed order: quantity first, then whether any product is added, then
        // mobile, then email.
        Activity redeem = redeem();
        add(redeem, 0, "");
        assertEquals("Please enter quantity", toast());
        // Three of row 1 is more than the 1200 balance covers.
        add(redeem, 1, "3");
        assertEquals("Your redemable balance is not sufficient", toast());
        add(redeem, 0, "0");
        assertEquals("Product Quantity Should not be 0..", toast());
        // Nothing is added yet, so submit stops before looking at the contact fields.
        click(redeem, R.id.btn_redeem_submit);
        assertEquals("Product not added", toast());

        // With one product added, submit moves on to the contact checks.
        add(redeem, 0, "1");
        click(redeem, R.id.btn_redeem_submit);
        assertEquals("Enter mobile no", toast());
        // Five digits are refused; the number must have ten.
        type(redeem, R.id.edt_redeem_mobile_no, "98765");
        click(redeem, R.id.btn_redeem_submit);
        assertEquals("Enter 10 Digit mobile no", toast());
        type(redeem, R.id.edt_redeem_mobile_no, "9876543210");
        click(redeem, R.id.btn_redeem_submit);
        assertEquals("Enter email id", toast());
        // An address with no dot after the at sign is refused.
        type(redeem, R.id.edt_redeem_email_no, "asha@example");
        click(redeem, R.id.btn_redeem_submit);
        assertEquals("Invalid email address", toast());
        // No validation failure sends anything.
        assertEquals(0, sent("InsertRedeemVoucherDetails"));
    }

    @Test
    public void historyListsTheQuartersRedemptions() {
        MainDrawerActivity home = AppHarness.home();
        // Customer 1002 has redemptions, so the history icon becomes visible once the points load.
        View points = everyday(home, 1002);
        View icon = points.findViewById(R.id.redeem_history_image_val);
        assertTrue(until(() -> icon.getVisibility() == View.VISIBLE));
        icon.performClick();
        Activity history = next(home);
        assertTrue(history instanceof RedeemHistoryActivity);
        RecyclerView table = history.findViewById(R.id.recyclerView_history);
        // Two history rows are expected, numbered from 1.
        assertTrue(until(() -> table.getChildCount() == 2));
        View first = table.getChildAt(0);
        assertEquals("1", text(first, R.id.r_row_no_tv));
        assertEquals("Shopping voucher", text(first, R.id.r_brand_name_tv));
        assertEquals("500", text(first, R.id.r_demoniation_tv));
        assertEquals("Delivered", text(first, R.id.r_status_tv));
        assertEquals("2", text(table.getChildAt(1), R.id.r_row_no_tv));
        // The history request carries the customer id and QtrName "2", sent once.
        assertEquals(1, sent("GetConsumerRedeemData", "\"CustID\":\"1002\"", "\"QtrName\":\"2\""));
    }

    @Test
    public void aQuarterWithNoProductsShowsAnEmptyList() {
        // Opens the redeem screen directly with its two extras, skipping the points screen;
        // quarter "3" has no products in the stub.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReddemVoucherActivity.class)
                .putExtra("redeempts", 1200).putExtra("qtrname", "3");
        Activity redeem = products(AppHarness.start(open));
        ListView list = redeem.findViewById(R.id.listView_redeem);
        // The wrapped adapter exists but holds no rows, which products() accepts since it only
        // checks for non-null.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(1, sent("GetAsmitaEveryDayQtrProdList", "\"QtrName\":\"3\""));
        // The balance shown comes straight from the "redeempts" extra.
        assertEquals("1200", text(redeem.getWindow().getDecorView(), R.id.redeem_point_txt));
    }

    @Test
    public void anAddedProductStaysAddedWhenItsRowIsShownAgain() {
        Activity redeem = redeem();
        add(redeem, 0, "1");
        assertEquals("Shopping voucher Rs. 300 added", toast());
        ListView list = redeem.findViewById(R.id.listView_redeem);
        RedeemAdapter products = (RedeemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A freshly built row for position 0 still shows add and quantity disabled, so the added
        // state comes from the adapter's data, not from the row view clicked earlier.
        View again = products.getView(0, null, list);
        assertFalse(again.findViewById(R.id.imageView_add).isEnabled());
        assertFalse(again.findViewById(R.id.edt_add_qty).isEnabled());
        // Only the added row is locked; row 1 stays enabled.
        assertTrue(products.getView(1, null, list).findViewById(R.id.imageView_add).isEnabled());
    }
}
