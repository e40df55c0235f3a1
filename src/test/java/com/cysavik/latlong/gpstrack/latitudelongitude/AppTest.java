/*
 * Robolectric tests of the start flow, home screen and AdManager, run on a paused main looper.
 * Each test moves the clock with idleMainLooper and pops the intents that activities started.
 * AdManager is a static instance, so whatever one call leaves in it, such as interstitialAd, is
 * what later calls see.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Start, home screen, exit dialog and the interstitial that leads to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Pops the next started intent and checks its target class; when nothing was started, the null
     * intent throws NullPointerException instead of failing an assertion.
     */
    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void splashOpensHomeAfterTimeout() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // Passes only if an interstitial is already loaded once Splash has gone through setup.
        assertTrue(AdManager.getInstance().interstitialAd.isReady());
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        // After 4000 ms nothing has started, and after 4500 ms the home screen has, so Splash's
        // delay falls between those two times.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertTrue(splash.isFinishing());
        // Building from the captured intent starts MainActivity from exactly what Splash sent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next(splash, MainActivity.class)).setup().get();
        System.out.println("Home screen opened: " + home.getClass().getSimpleName());
    }

    @Test
    public void homeButtonOpensSearchAndBackAsksBeforeExit() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.btnStart).performClick();
        next(home, SearchActivity.class);

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof exitdialog && dialog.isShowing());
        // The loader stub's headline is "Ad " followed by the unit id, so this shows the exit
        // dialog loaded a native ad for that id.
        assertEquals("Ad YOUR_ADMOB_NATIVE_ID", ((TextView) dialog.findViewById(R.id.my_template)).getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // Choosing no only closes the dialog, and the activity keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void interstitialOpensTargetWhenClosedOrAtOnceWhenNoneReady() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        AdManager ads = AdManager.getInstance();
        ads.createAd(activity, activity);
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", 1);
        // After createAd the ad is ready, so this goes through showAd, and the synchronous
        // onAdHidden opens the target before the call returns.
        ads.showInterstitial(activity, SearchActivity.class, bundle);
        assertEquals(1, next(activity, SearchActivity.class).getIntExtra("searchType", -1));
        // adDone has reloaded the ad, so it is ready again.
        assertTrue(ads.interstitialAd.isReady());

        // Clearing the field forces the no-ad branch, which opens the target directly.
        ads.interstitialAd = null;
        ads.showInterstitial(activity, SearchActivity.class, null);
        assertNull(next(activity, SearchActivity.class).getExtras());
    }
}
