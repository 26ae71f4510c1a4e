package com.valbenia.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start share: the backend stand-in with every base URL pointed at it,
 * the main looper run until the app's answers arrive, and the screens that one screen starts.
 */
public final class AppHarness {
    /** A user of the stand-in's data (stubs/backend/data/.../Login/LoginPost.json). */
    public static final String USER = "DS1001";
    public static final String PASSWORD = "pass123";
    public static final String BASE = StubBackend.start(0);

    static {
        // On Android the VM names itself Dalvik, and Retrofit then hands its answers to the main
        // thread, as the app's LiveData needs; Robolectric's JVM does not, so it is named here.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHarness.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        System.setProperty("valbenia.backend", BASE);
        System.setProperty("stubs.dir", "stubs/backend");
    }

    private AppHarness() {
    }

    /** Before each test: the stand-in's log is emptied (and, on first use, every base URL points at it). */
    public static void reset() {
        StubBackend.clearRequests();
        // Each test is a new start of the app's process, which would lose these statics: the
        // FileProvider's roots and the Room instance, both made in an earlier test's folders.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field db = LoginDatabase.class.getDeclaredField("INSTANCE");
            db.setAccessible(true);
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The host's part before the launcher starts: the user has granted storage access. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The system's part of a download: fetches each queued file and says it is complete. */
    public static void completeDownloads(Activity activity) throws Exception {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        if (!waitFor(() -> shadow.getRequestCount() > 0)) throw new AssertionError("nothing was downloaded");
        for (long id = 0; id < shadow.getRequestCount(); id++) {
            DownloadManager.Request request = shadow.getRequest(id);
            File target = new File(shadowOf(request).getDestination().getPath());
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The media player's part: the video view's video is prepared and plays to its end. */
    public static void playToEnd(VideoView video) {
        if (!waitFor(() -> shadowOf(video).getOnCompletionListener() != null)) {
            throw new AssertionError("no video is playing");
        }
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
    }

    /** Runs the main looper until the condition holds; false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Like waitFor, letting frames (layout, a spinner's selection) pass between checks. */
    public static boolean until(BooleanSupplier condition) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the activity to start another one, then creates and resumes that one. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        if (!waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(started[0]);
    }

    /** Creates and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app as a logged-in user with KYC done finds it: the session that LoginActivity stores
     * for the stand-in's user DS1001, and MainDrawerActivity with its home destination.
     */
    public static MainDrawerActivity home() {
        BaseApplication.SharedPrefStore prefs = BaseApplication.Companion.getSharedPref();
        AppConstant.Companion c = AppConstant.Companion;
        prefs.write(c.getLOGIN_NAME(), "Asha Verma");
        prefs.write(c.getLOGIN_ID(), USER);
        prefs.write(c.getLOGIN_PASSWORD(), PASSWORD);
        prefs.write(c.getLOGIN_CUST_ID(), 1001);
        prefs.write(c.getLOGIN_REFNO(), "DS1001");
        prefs.write(c.getLOGIN_TOKEN(), "TKN1001A7F3");
        prefs.write(c.getLOGIN_CLUB_ID(), 2);
        prefs.write(c.getLOGIN_TEAM_ID(), 3);
        prefs.write(c.getKYC(), "1");
        MainDrawerActivity home = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** home() once the achievement dialog that it opens (Others/GetDSAchievementList) is up and closed. */
    public static MainDrawerActivity homeSettled() {
        MainDrawerActivity home = home();
        if (!waitFor(() -> ShadowDialog.getLatestDialog() != null)) throw new AssertionError("no achievement dialog");
        ShadowDialog.getLatestDialog().dismiss();
        return home;
    }

    /** Taps a drawer item, as the user does after opening the drawer. */
    public static void drawer(MainDrawerActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment that the drawer's nav host shows now. */
    public static Fragment shown(MainDrawerActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The latest toast's text, or "" when none was shown. */
    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /**
     * The next intent started with that action or for that activity class, passing over others
     * (such as permission requests) that were started before it.
     */
    public static Intent started(Activity from, String actionOrClass) {
        Intent[] found = new Intent[1];
        boolean seen = waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (actionOrClass.equals(i.getAction()) || (i.getComponent() != null
                        && actionOrClass.equals(i.getComponent().getClassName()))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        if (!seen) throw new AssertionError("nothing started for " + actionOrClass);
        return found[0];
    }

    /** Waits for the activity to start a screen of that type (passing over others), then starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return type.cast(start(started(from, type.getName())));
    }

    /** The list once it holds that many rows, laid out so that its rows can be tapped. */
    public static RecyclerView list(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        if (!waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count)) {
            throw new AssertionError("the list does not show " + count + " rows");
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Reports an expired certificate to the page's client, taps the dialog's OK and tells whether the page was let through. */
    public static boolean certificateErrorProceeds(WebView page) {
        boolean[] proceeded = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { proceeded[0] = true; }
            @Override public void cancel() { }
        };
        shadowOf(page).getWebViewClient().onReceivedSslError(page, handler,
                new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "https://shopvendor.example/"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return proceeded[0];
    }
}
