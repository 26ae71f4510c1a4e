/*
 * Exercises the My consumers tabs, the recommended products and the e-tailer registration on the
 * home screen that AppHarness.home prepares. The tests check both what the views show and which
 * requests the app sent to StubBackend. Each test reaches its screen through a dashboard card and
 * waits on the main looper for lists and dialogs. It then taps rows or dialog buttons and checks
 * the latest toast, the next started intent, or a recorded request's path and body. setUp and
 * tearDown bracket every test with a cleared request log and a spinner property that holds only
 * for that test.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.until;

import static com.valbenia.android.AppHarness.toast;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valbenia.android.EveryDayRecommended.EtailerActivity;
import com.valbenia.android.EveryDayRecommended.RecommendDashboardFragment;
import com.valbenia.android.EveryDayRecommended.RecommendProductActivity;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MyConsumer.MainConsumerFragment;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** My consumers (purchases, page visits, enrolment), recommended products and e-tailer registration. */
@RunWith(RobolectricTestRunner.class)
public class ConsumersTest {

    @Before
    public void setUp() {
        // Clears the request log so that sent() sees only this test's calls, and drops the
        // FileProvider and Room statics left by an earlier test's process.
        AppHarness.reset();
        // Spinners report a selection when they lay it out, as on a device (not at once, without a view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Removed again so that later test classes in the same JVM get Robolectric's default
        // spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }


    /**
     * getChildAt counts attached views rather than adapter positions, so a row index here is only
     * meaningful once every row has been laid out; each caller waits on the child count first.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * True when any recorded request had exactly this path and a body containing the text. With an
     * empty text, any request to the path matches.
     */
    private static boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    /** The dashboard's My consumers card, then a tab; the tab's list once it has its rows. */
    private RecyclerView consumersTab(MainDrawerActivity home, int tab, int list, int rows) {
        // The card switches the nav host to MainConsumerFragment; shown() idles the looper first,
        // so the check sees the fragment after navigation.
        home.findViewById(R.id.card_my_consumer).performClick();
        assertTrue(AppHarness.shown(home) instanceof MainConsumerFragment);
        ViewPager pager = AppHarness.shown(home).getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        // Idled after the switch so that the selected page's fragment is attached before its view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView rows_ = page.getView().findViewById(list);
        // until lets frames pass, so the wait counts rows laid out on screen rather than items the
        // adapter merely holds.
        assertTrue(until(() -> rows_.getChildCount() == rows));
        return rows_;
    }

    private static Dialog dialog() {
        // Idles first so that a dialog opened by posted work is the latest one; returns null when
        // no dialog has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean optionsShown() {
        // The options dialog is recognised by its send-link radio button, which sets it apart from
        // the other dialogs these screens open.
        return dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.radio_send_link) != null;
    }

    /** Taps the latest dialog's positive button. */
    private static void ok() {
        // button1 is the platform's id for an AlertDialog's positive button.
        dialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchasesAreListedWithInvoiceTrackAndRecommend() {
        MainDrawerActivity home = AppHarness.home();
        // Tab 2 lists purchases: two rows are expected, and the request for them must carry the
        // user's ref DS1001.
        RecyclerView list = consumersTab(home, 2, R.id.myconsumer_RecyclerView, 2);
        assertTrue(sent("MyConsumers/APIGetConsumerLastPurchaseDetail", "DS1001"));
        assertEquals("Meena Joshi", text(list, 0, R.id.textView_name_val));
        assertEquals("2450.0", text(list, 0, R.id.textView_repurchase_val));
        list.getChildAt(1).findViewById(R.id.textView_pdf_view).performClick();
        // Invoice and tracking each start an intent whose data ends with the row's invoice file or
        // waybill; the intent is read straight from the shadow, so each tap has to start it
        // without waiting.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("Invoice/RC240587.pdf"));
        list.getChildAt(1).findViewById(R.id.textView_track_delivery).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("WB100200302"));
        list.getChildAt(0).findViewById(R.id.textView_share_link).performClick();
        // Sharing is wrapped in a chooser, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        list.getChildAt(0).findViewById(R.id.textView_recommend).performClick();
        assertTrue(AppHarness.shown(home) instanceof RecommendDashboardFragment);
    }

    @Test
    public void pageVisitsListProductCountAndUniqueUsers() {
        RecyclerView list = consumersTab(AppHarness.home(), 1, R.id.myconsumer_RecyclerView, 3);
        // The leading spaces are part of the text the row shows and are compared as they are.
        assertEquals("  Biofit Protein 500g", text(list, 0, R.id.refno));
        assertEquals("24", text(list, 0, R.id.textView_toall));
        assertEquals("11", text(list, 0, R.id.textView_carry_forwards));
    }

    @Test
    public void enrolmentSendsTheLinkToTheEmailEntered() {
        MainDrawerActivity home = AppHarness.home();
        RecyclerView list = consumersTab(home, 0, R.id.myconsumer_RecyclerView_enroll, 2);
        assertEquals("Kavita Rao", text(list, 0, R.id.txt_cust_name));
        View add = list.getRootView().findViewById(R.id.textView_add_new_consumer);
        add.performClick();
        // Opening the options also validates the e-tailer with the user's ref, which is checked
        // only once the dialog is up.
        assertTrue(until(ConsumersTest::optionsShown));
        assertTrue(sent("Recommendation/ValidateEtailer", "DS1001"));
        // With no option chosen, OK only toasts.
        ok();
        assertEquals("Please select a option", toast());

        add.performClick();
        assertTrue(until(ConsumersTest::optionsShown));
        ((RadioButton) dialog().findViewById(R.id.radio_send_link)).setChecked(true);
        // The first OK accepts the send-link option and opens the email dialog; the second, with
        // the email still empty, toasts instead of sending.
        ok();
        ok();
        assertEquals("Enter Consumers Email Id", toast());
        add.performClick();
        assertTrue(until(ConsumersTest::optionsShown));
        ((RadioButton) dialog().findViewById(R.id.radio_send_link)).setChecked(true);
        ok();
        ((EditText) dialog().findViewById(R.id.edt_email_id_consumer)).setText("kavita@mail.example ");
        // The email was typed with a trailing space, and the final body check needs the address
        // followed directly by its closing quote, so the space has to be gone from what is sent.
        ok();
        assertTrue(until(() -> toast().equals("Purchase link sent")));
        assertTrue(sent("MyConsumers/SendConsumerPurchaseLink", "kavita@mail.example\""));
    }

    @Test
    public void enrolmentAddsAConsumerOnTheWebAndBlocksARow() {
        MainDrawerActivity home = AppHarness.home();
        RecyclerView list = consumersTab(home, 0, R.id.myconsumer_RecyclerView_enroll, 2);
        list.getRootView().findViewById(R.id.textView_add_new_consumer).performClick();
        assertTrue(until(ConsumersTest::optionsShown));
        ((RadioButton) dialog().findViewById(R.id.radio_add_consumer)).setChecked(true);
        // With add-consumer checked, OK starts the web screen directly; its URL extra is the
        // add-consumer base followed by the token that home() wrote.
        ok();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(AppConstant.Companion.getADD_NEW_CONSUMER_URL() + "TKN1001A7F3", web.getStringExtra("URL"));

        // Blocking the second row asks for confirmation first; after OK, the update request's body
        // must contain 7002.
        list.getChildAt(1).findViewById(R.id.switch_block).performClick();
        ok();
        assertTrue(until(() -> toast().equals("Buyer blocked")));
        assertTrue(sent("MyConsumers/UpdateOnlineByerMasterBlockedFlag", "7002"));
    }

    @Test
    public void recommendedProductsByCategoryAndSubCategory() {
        MainDrawerActivity home = AppHarness.home();
        home.findViewById(R.id.card_everyday).performClick();
        // until lets navigation and the category list lay out; three category rows are expected.
        assertTrue(until(() -> AppHarness.shown(home) instanceof RecommendDashboardFragment));
        RecyclerView categories = AppHarness.shown(home).getView().findViewById(R.id.recommendProductRecyclerView);
        assertTrue(until(() -> categories.getChildCount() == 3));
        assertEquals("Herbs & More", text(categories, 1, R.id.txt_recommend_category));
        // Tapping the second category (child 1) starts RecommendProductActivity with one page per
        // category and the tapped one selected, so 3 pages with current item 1.
        categories.getChildAt(1).performClick();
        Activity products = AppHarness.next(home);
        assertTrue(products instanceof RecommendProductActivity);
        ViewPager pages = products.findViewById(R.id.view_pager_layout);
        assertTrue(until(() -> pages.getAdapter() != null));
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // The subcategory request carries category id 12, the same value used below as the
        // ProductId argument to find that page's fragment.
        assertTrue(sent("Recommendation/APIGetProductSubCategoryForMobile", "{\"ProdCategoryId\":12}"));
        // The page is found among all fragments by its ProductId argument, not by pager index.
        View page = ((RecommendProductActivity) products).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("ProductId") == 12)
                .findFirst().get().getView();
        RecyclerView subs = page.findViewById(R.id.prodcutSubRecyclerView);
        RecyclerView grid = page.findViewById(R.id.prodcutRecyclerView);
        assertTrue(until(() -> subs.getChildCount() == 2 && grid.getChildCount() == 2));
        assertTrue(sent("Recommendation/APIGetProductsListForOnlineShopping",
                "{\"SelectionID\":12,\"SubCategoryID\":121,\"CustNo\":\"DS1001\"}"));
        assertEquals("Tulsi Green Tea", text(grid, 0, R.id.txt_product_name));
        // At first only subcategory 121 is loaded, and no request with subcategory 0 may have been
        // sent.
        assertTrue(!sent("Recommendation/APIGetProductsListForOnlineShopping", "{\"SelectionID\":12,\"SubCategoryID\":0,"));
        assertEquals("Immunity", text(subs, 1, R.id.label).trim());
        // Tapping the second subcategory label reloads the grid for 122, which then holds one
        // product.
        subs.getChildAt(1).findViewById(R.id.label).performClick();
        assertTrue(until(() -> grid.getChildCount() == 1));
        assertTrue(sent("Recommendation/APIGetProductsListForOnlineShopping", "{\"SelectionID\":12,\"SubCategoryID\":122,"));
        assertEquals("Amla Immunity Juice", text(grid, 0, R.id.txt_product_name));
    }

    /** A seller who is not an e-tailer yet, on the way to recommended products from a consumer's row. */
    private Activity etailerRegistration() {
        MainDrawerActivity home = AppHarness.home();
        // Writing another ref and customer id after home() turns the session into that of DS1002,
        // a seller who is not an e-tailer yet; the tab is opened after these writes, so its
        // requests use them.
        BaseApplication.Companion.getSharedPref().write(AppConstant.Companion.getLOGIN_REFNO(), "DS1002");
        BaseApplication.Companion.getSharedPref().write(AppConstant.Companion.getLOGIN_CUST_ID(), 1002);
        RecyclerView list = consumersTab(home, 2, R.id.myconsumer_RecyclerView, 2);
        list.getChildAt(0).findViewById(R.id.textView_recommend).performClick();
        Intent[] started = new Intent[1];
        // Each pass takes the next started intent and drops any that is not EtailerActivity, so
        // earlier intents are skipped; after 10 s with no match the assertion fails.
        assertTrue(waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(EtailerActivity.class.getName())));
        Activity form = AppHarness.start(started[0]);
        assertTrue(sent("Recommendation/ValidateEtailer", "DS1002"));
        Spinner time = form.findViewById(R.id.spinner_business_time);
        // The form is handed back only once the business-time spinner holds 4 entries.
        assertTrue(until(() -> time.getCount() == 4));
        return form;
    }

    private static void pick(Activity form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        // idleFor rather than idle lets the frame pass in which a real spinner reports its
        // selection (see setUp).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void etailerRegistrationChecksEachChoice() {
        Activity form = etailerRegistration();
        // Each click should toast the first choice still missing, in the form's order: age,
        // education, order frequency, business time. Profession is picked but never named in a
        // toast here, and literacy is never picked or named.
        AppHarness.click(form, R.id.verifyBtn_eretailer);
        assertEquals("Please select Age", toast());
        pick(form, R.id.spinner_age_grp, 2);
        AppHarness.click(form, R.id.verifyBtn_eretailer);
        assertEquals("Please select Education", toast());
        pick(form, R.id.spinner_education, 1);
        pick(form, R.id.spinner_profession, 3);
        AppHarness.click(form, R.id.verifyBtn_eretailer);
        assertEquals("Please select How frequently you order products online?", toast());
        pick(form, R.id.spinner_order, 1);
        AppHarness.click(form, R.id.verifyBtn_eretailer);
        assertEquals("Please select How much time you can give to Netsurf Business?", toast());
        // An empty text matches any body, so this checks that no submit request reached the path
        // at all.
        assertTrue(!sent("Recommendation/SubmitEtailerRegistration", ""));
    }

    @Test
    public void etailerRegistrationSendsTheChosenValuesServerIds() {
        Activity form = etailerRegistration();
        // The picks are spinner positions, while the submitted JSON must hold the ids behind them.
        // For example, age at position 2 is sent as "12" and business time at position 2 as "52",
        // while literacy's 7 is sent as 7.
        pick(form, R.id.spinner_age_grp, 2);
        pick(form, R.id.spinner_education, 1);
        pick(form, R.id.spinner_profession, 3);
        pick(form, R.id.spinner_literacy, 7);
        pick(form, R.id.spinner_order, 1);
        pick(form, R.id.spinner_business_time, 2);
        AppHarness.click(form, R.id.verifyBtn_eretailer);
        assertTrue(until(() -> toast().equals("E-tailer registration submitted")));
        // A successful submit both toasts and finishes the form.
        assertTrue(form.isFinishing());
        assertTrue(sent("Recommendation/SubmitEtailerRegistration", "{\"CustId\":1002,\"EAgeGrpId\":\"12\","
                + "\"EEduMstID\":\"21\",\"EProfMstID\":\"33\",\"TechliterateRating\":\"7\","
                + "\"EOnlineOrderFreqId\":\"41\",\"ERetailTimeId\":\"52\",\"OtherProfRemark\":\"\",\"IsConvert\":true}"));
    }
}
