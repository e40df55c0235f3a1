package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for Start.io's ads: the splash and the back-press ad show nothing here. */
public class StartAppAd {
    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }
}
