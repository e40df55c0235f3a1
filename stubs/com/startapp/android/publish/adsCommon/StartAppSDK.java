package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the Start.io SDK: no ad service here, so there is nothing to start. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
