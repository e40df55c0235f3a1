/*
 * Keeps one interstitial for the whole app and routes screen changes through it. showInterstitial
 * either shows a loaded ad and stores the target, or opens the target at once. When an ad is
 * shown, the target is opened later by adDone, which onAdHidden or onAdDisplayFailed calls; adDone
 * then reloads the ad for the next call. interstitialAd stays null until createAd runs, so calls
 * made before that always take the open-at-once path.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * One shared instance that keeps the MAX interstitial. showInterstitial opens the next screen
 * once the ad is closed, or at once when no ad is ready.
 */
public class AdManager implements MaxAdListener {
    private static AdManager instance;
    /**
     * Package-visible and null until createAd; the tests read it and also set it to null.
     */
    MaxInterstitialAd interstitialAd;
    private Activity act;
    private Class<?> targetClass;
    private Bundle bundle;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static void initializeMaxSdk(Context context) {
        AppLovinSdk.initializeSdk(context);
    }

    public void createAd(Context context, Activity activity) {
        interstitialAd = new MaxInterstitialAd(context.getString(R.string.max_interstitial_id), activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    public void showInterstitial(Activity activity, Class<?> targetClass, Bundle bundle) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            // The target goes into fields because the ad callbacks, not this call, open the screen
            // once the ad closes.
            this.act = activity;
            this.targetClass = targetClass;
            this.bundle = bundle;
            interstitialAd.showAd();
        } else {
            open(activity, targetClass, bundle);
        }
    }

    private static void open(Activity activity, Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent(activity, targetClass);
        // With a null bundle the intent carries no extras at all, which AppTest checks with
        // getExtras returning null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    // Closed or failed to show: the next screen opens and the next ad loads.
    private void adDone() {
        open(act, targetClass, bundle);
        act = null;
        // Reloading here means the next showInterstitial finds a ready ad; with the
        // MaxInterstitialAd stub it is ready again before this returns.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        adDone();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        adDone();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }
}
