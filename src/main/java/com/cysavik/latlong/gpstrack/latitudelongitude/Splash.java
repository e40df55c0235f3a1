/*
 * Shows the splash layout while setting up the ad SDKs. It initialises StartApp with its own
 * splash disabled, then Mobile Ads, then AppLovin MAX through AdManager, and asks AdManager to
 * create an ad. A delayed runnable opens MainActivity after SPLASH_SCREEN_TIME_OUT and finishes
 * the splash.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Splash extends AppCompatActivity {
    RelativeLayout rl;
    /**
     * Delay in milliseconds: 4500 means MainActivity opens 4.5 s after onCreate.
     */
    int SPLASH_SCREEN_TIME_OUT=4500;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        rl=findViewById(R.id.rel);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Turns off the StartApp SDK's own splash screen.
        StartAppAd.disableSplash();

        // The completion listener is empty, so the timer below starts without waiting for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdManager objAdLoad=AdManager.getInstance();
        // The MAX SDK is initialised before createAd, and this activity is passed to createAd for
        // both arguments.
        AdManager.initializeMaxSdk(Splash.this);
        objAdLoad.createAd(Splash.this,this);

        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(Splash.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the timeout cancels the opening of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
