/*
 * Tests the media library reached from the drawer item nav_media_library. A card helper opens
 * home, taps the dashboard card at a given position, and returns the activity started next;
 * positions 0 to 3 open videos, posts, testimonies and catalogues. Each of those screens shows one
 * tab per product category. product() finds a category's fragment by its ProductName argument, so
 * that its list or web page can be checked. Likes, views and shares are confirmed by matching
 * MediaLibrary/APIInsertMediaReviews requests in StubBackend's record, and opened links by the
 * intents the screen started.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.list;
import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.row;
import static com.valbenia.android.AppHarness.text;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryCataloguesActivity;
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryPostActivity;
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryPostDetailActivity;
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryTestimonyActivity;
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryVideosActivity;
import com.valbenia.android.MediaLibrary.view.activity.VideoPlayMediaActivity;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

/** The media library: dashboard, videos, posts, catalogues, reviews and testimonies. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    /**
     * Video address expected both in the view intent and at the end of the share text.
     */
    private static final String YOUTUBE = "https://www.youtube.com/watch?v=PejhCq3ZmEI";

    @Before
    public void setUp() {
        AppHarness.reset();
        // The system creates the image loader's provider when the app starts.
        Robolectric.buildContentProvider(PicassoProvider.class).create("com.valbenia.android.com.squareup.picasso");
    }

    /** Drawer "Media Library", then the dashboard card at that position. */
    private Activity card(int position, Class<? extends Activity> screen) {
        MainDrawerActivity home = AppHarness.home();
        AppHarness.drawer(home, R.id.nav_media_library);
        // Passes 4 to AppHarness.list for the four dashboard cards, then clicks the image of the
        // card at the given position.
        RecyclerView cards = list(AppHarness.shown(home).requireView(), R.id.mediaLibraryRecyclerView, 4);
        row(cards, position).findViewById(R.id.card_offer_image).performClick();
        return next(home, screen);
    }

    /** The tabs once the categories arrived, and the view of the tab named Biofit. */
    private View biofit(FragmentActivity screen, int tabsId) {
        return product(screen, tabsId, "Biofit");
    }

    private View product(FragmentActivity screen, int tabsId, String name) {
        // All three category tabs must be present, in this order, before any fragment is searched,
        // so a missing category fails here.
        TabLayout tabs = screen.findViewById(tabsId);
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("Biofit", tabs.getTabAt(0).getText().toString());
        assertEquals("Herbs and More", tabs.getTabAt(1).getText().toString());
        assertEquals("Clean & More", tabs.getTabAt(2).getText().toString());
        // Fragments are matched by their ProductName argument, not by tab position.
        // requireArguments throws for a fragment without arguments, so every fragment in the
        // manager must carry them.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (name.equals(f.requireArguments().getString("ProductName"))) return f.requireView();
        }
        throw new AssertionError("no " + name + " tab");
    }

    /**
     * Every part must appear in the body. With no parts, allMatch over an empty stream is true, so
     * any request to the path counts; the category-list check relies on this.
     */
    private static boolean sent(String path, String... parts) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path)
                && java.util.Arrays.stream(parts).allMatch(r.body::contains));
    }

    /**
     * MedRevTypeId is an unquoted number in the body, while CustID is the quoted string "1001". In
     * these tests, type 3 follows the like icon, 1 follows opening a video, and 4 follows a share.
     */
    private static boolean reviewed(int id, int type) {
        return waitFor(() -> sent("MediaLibrary/APIInsertMediaReviews", "\"MediaLibraryContentID\":" + id,
                "\"CustID\":\"1001\"", "\"MedRevTypeId\":" + type, "\"HandsetType\":\"Android\""));
    }

    @Test
    public void dashboardCardsOpenVideosPostsTestimoniesAndCatalogues() {
        card(0, MediaLibraryVideosActivity.class);
        card(1, MediaLibraryPostActivity.class);
        // The testimony card passes the category Biofit in the PARAM2 extra.
        assertEquals("Biofit", card(2, MediaLibraryTestimonyActivity.class).getIntent().getStringExtra("PARAM2"));
        card(3, MediaLibraryCataloguesActivity.class);
    }

    @Test
    public void videosShowATabPerCategoryWithItsVideos() {
        View tab = biofit((FragmentActivity) card(0, MediaLibraryVideosActivity.class), R.id.tab);
        RecyclerView videos = list(tab, R.id.mediaLibraryRecyclerView, 2);
        // Videos are requested with ContentType Video for customer 1001, and the category list is
        // requested for the tabs.
        assertTrue(sent("MediaLibrary/APIGetMediaLibraryContentsandReviewStatus", "\"ContentType\":\"Video\"", "\"CustID\":\"1001\""));
        assertTrue(sent("MediaLibrary/GetProductCategoryList"));
        assertEquals("Biofit protein - how to use", text(row(videos, 0), R.id.video_heading));
        assertEquals("Biofit slim shake recipe", text(row(videos, 1), R.id.video_heading));
        // Row 0 shows 141 in its like-count view.
        assertEquals("141", text(row(videos, 0), R.id.textView_like));
    }

    @Test
    public void videoViewLikeAndShareAreLogged() {
        AppHarness.grantStorage();
        // Storage permissions are granted before the screen opens; the share checked below carries
        // an image stream URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = card(0, MediaLibraryVideosActivity.class);
        RecyclerView videos = list(biofit((FragmentActivity) screen, R.id.tab), R.id.mediaLibraryRecyclerView, 2);
        // Liking row 1 logs type 3 for content 103. The list is read again through list() while
        // waiting for the like count to read 116.
        row(videos, 1).findViewById(R.id.imageView24).performClick();
        assertTrue(reviewed(103, 3));
        assertTrue(waitFor(() -> text(row(list(videos, R.id.mediaLibraryRecyclerView, 2), 1),
                R.id.textView_total_likes_video).equals("116")));

        RecyclerView updated = list(videos, R.id.mediaLibraryRecyclerView, 2);
        // Tapping the video image starts ACTION_VIEW on the YouTube address and logs type 1 for
        // that content.
        row(updated, 1).findViewById(R.id.video_img).performClick();
        Intent youtube = AppHarness.started(screen, Intent.ACTION_VIEW);
        assertEquals(YOUTUBE, youtube.getDataString());
        assertTrue(reviewed(103, 1));

        row(updated, 0).findViewById(R.id.imageView25).performClick();
        assertTrue(reviewed(101, 4));
        Intent chooser = AppHarness.started(screen, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("com.valbenia.android.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("Your Friend, Asha Verma is sharing Biofit protein - how to use to you.\nClick here to know more. "
                + YOUTUBE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoTitleOpensThePlayerScreen() {
        Activity screen = card(0, MediaLibraryVideosActivity.class);
        RecyclerView videos = list(biofit((FragmentActivity) screen, R.id.tab), R.id.mediaLibraryRecyclerView, 2);
        // Tapping the heading opens VideoPlayMediaActivity titled Media Library; its film icon
        // starts the same view intent.
        row(videos, 0).findViewById(R.id.video_heading).performClick();
        Activity player = next(screen, VideoPlayMediaActivity.class);
        assertEquals("Media Library", text(player.findViewById(android.R.id.content), R.id.text_screen_title));
        AppHarness.click(player, R.id.imageView_film);
        assertEquals(YOUTUBE, AppHarness.started(player, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void postsListByCategoryAndOpenTheirDetail() {
        Activity screen = card(1, MediaLibraryPostActivity.class);
        RecyclerView posts = list(biofit((FragmentActivity) screen, R.id.tab_post), R.id.mediaLibraryRecyclerView, 2);
        // Posts are requested with ContentType Post. Liking post row 1 logs type 3 for content
        // 203, and row 0's image opens the post detail screen.
        assertTrue(sent("MediaLibrary/APIGetMediaLibraryContentsandReviewStatus", "\"ContentType\":\"Post\""));
        assertEquals("Start your day with Biofit - details", text(row(posts, 0), R.id.textView_description));
        assertEquals("Biofit for the whole family - details", text(row(posts, 1), R.id.textView_description));
        row(posts, 1).findViewById(R.id.imageView24_post).performClick();
        assertTrue(reviewed(203, 3));
        row(list(posts, R.id.mediaLibraryRecyclerView, 2), 0).findViewById(R.id.card_offer_image).performClick();
        next(screen, MediaLibraryPostDetailActivity.class);
    }

    @Test
    public void catalogueOpensItsPdfAndSharesAreLogged() {
        Activity screen = card(3, MediaLibraryCataloguesActivity.class);
        RecyclerView catalogues = list(biofit((FragmentActivity) screen, R.id.tab_catalogue), R.id.mediaLibraryRecyclerView, 2);
        // Catalogues are requested with ContentType Catalogues. Row 1's download button starts
        // ACTION_VIEW on its PDF address, and sharing row 0 logs type 4 for content 301.
        assertTrue(sent("MediaLibrary/APIGetMediaLibraryContentsandReviewStatus", "\"ContentType\":\"Catalogues\""));
        assertEquals("Biofit price list 2024", text(row(catalogues, 1), R.id.textView_description));
        row(catalogues, 1).findViewById(R.id.button_download).performClick();
        Intent pdf = AppHarness.started(screen, Intent.ACTION_VIEW);
        assertEquals(AppHarness.BASE + "shopvendor.example/Content/Catalogues/catalogue2.pdf", pdf.getDataString());
        row(catalogues, 0).findViewById(R.id.imageView25_catalogue).performClick();
        assertTrue(reviewed(301, 4));
    }

    @Test
    public void testimoniesShowEachProductsPage() {
        Activity screen = card(2, MediaLibraryTestimonyActivity.class);
        View tab = biofit((FragmentActivity) screen, R.id.tab_testimony);
        // Each tab's web view loads its own category's testimony page; the Herbs and More fragment
        // is found through product() by name.
        WebView page = tab.findViewById(R.id.web_view_testimonies_pages);
        String url = AppHarness.BASE + "shopvendor.example/Testimonies/BiofitTestimonies";
        assertTrue(waitFor(() -> url.equals(shadowOf(page).getLastLoadedUrl())));
        WebView herbs = product((FragmentActivity) screen, R.id.tab_testimony, "Herbs and More").findViewById(R.id.web_view_testimonies_pages);
        String herbsUrl = AppHarness.BASE + "shopvendor.example/Testimonies/HerbsandMore";
        assertTrue(waitFor(() -> herbsUrl.equals(shadowOf(herbs).getLastLoadedUrl())));
        // AppHarness.certificateErrorProceeds must report false for the Biofit page's web view.
        assertFalse(AppHarness.certificateErrorProceeds(page));
    }

    @Test
    public void cataloguesOpenedAgainWithoutACategoryShowTheFirstTab() {
        // Home is opened first; the catalogues screen is then started directly with Herbs and More
        // as PARAM2, which selects page 1.
        AppHarness.home();
        Intent herbs = new Intent(RuntimeEnvironment.getApplication(), MediaLibraryCataloguesActivity.class)
                .putExtra("PARAM1", "Catalogues").putExtra("PARAM2", "Herbs and More");
        ViewPager first = AppHarness.start(herbs).findViewById(R.id.view_pager_layout_catalogue);
        assertTrue(waitFor(() -> first.getAdapter() != null));
        assertEquals(1, first.getCurrentItem());
        // Opened again through the dashboard card, the pager starts at page 0, so the earlier
        // Herbs and More selection does not carry over.
        ViewPager again = card(3, MediaLibraryCataloguesActivity.class).findViewById(R.id.view_pager_layout_catalogue);
        assertTrue(waitFor(() -> again.getAdapter() != null));
        assertEquals(0, again.getCurrentItem());
    }
}
