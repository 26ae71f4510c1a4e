/*
 * Drives one launch of the app from end to end. It resolves the manifest's launcher activity,
 * starts it, then moves screen by screen, each reached through AppHarness.next from the one
 * before, until it gets to the drawer's home destination. Between screens the test plays the
 * user's part (storage access granted, credentials typed, taps) and the system's part (the queued
 * downloads, and the video played to its end), and it prints each screen as it comes.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.click;
import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.type;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.valbenia.android.HomePage.MainDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android does, from its manifest's launcher activity, against the
 * backend stand-in, and goes through its own screens to the home destination, printing each
 * screen. The host's part is the user's (storage permission, credentials, taps) and the system's
 * (the flash video's download and playback). Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void startsAndReachesHome() throws Exception {
        // The launcher is found by resolving a MAIN/LAUNCHER intent limited to this package, so
        // the manifest decides which activity starts; get(0) throws if nothing resolves.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // The resolved component is set on the intent because AppHarness.start loads the class
        // that the component names.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        System.out.println("backend stand-in: " + AppHarness.BASE);

        // Granted before the launcher is created, so that its first checks already see storage
        // access.
        AppHarness.grantStorage();
        Activity screen = show(AppHarness.start(launch));
        // The first screen queues its downloads; completeDownloads fetches each file from its URL
        // and broadcasts its completion, and only then is the video awaited and played to its end.
        AppHarness.completeDownloads(screen);
        AppHarness.playToEnd(screen.findViewById(R.id.videoView));

        screen = show(next(screen));
        type(screen, R.id.editText_username, AppHarness.USER);
        type(screen, R.id.editText_password, AppHarness.PASSWORD);
        click(screen, R.id.textView_login);

        screen = show(next(screen));
        Activity kyc = screen;
        // The wait lets the KYC screen fill in the mobile number before verify is tapped; its
        // result is not checked, so a slow answer still falls through after 10 s.
        waitFor(() -> ((TextView) kyc.findViewById(R.id.mobile_number)).length() > 0);
        click(screen, R.id.verifyBtn);

        screen = show(next(screen));
        Activity ads = screen;
        // The ads screen may finish on its own; if it has not within waitFor's 10 s, its continue
        // button is tapped.
        if (!waitFor(() -> ads.isFinishing())) click(screen, R.id.textView_ads_continue);

        screen = show(next(screen));
        assertTrue(screen instanceof MainDrawerActivity);
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        System.out.println("  header: " + ((TextView) drawer.getHeaderView(0).findViewById(R.id.text_name)).getText());
        NavController nav = Navigation.findNavController(screen, R.id.nav_host_fragment);
        System.out.println("  home destination: " + nav.getCurrentDestination().getLabel());
        // Only the destination's id is asserted; the header name and the label are just printed.
        assertTrue(nav.getCurrentDestination().getId() == R.id.nav_home);
    }

    private static Activity show(Activity screen) {
        // A condition that is true at once makes waitFor idle the main looper exactly once, so the
        // new screen's posted work runs before it is named.
        AppHarness.waitFor(() -> true);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        return screen;
    }
}
