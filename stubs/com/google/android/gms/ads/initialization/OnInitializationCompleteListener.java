package com.google.android.gms.ads.initialization;

/** Stand-in for Google AdMob's init listener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
