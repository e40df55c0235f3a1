package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin MAX SDK: no ad service here, so there is nothing to start. */
public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
