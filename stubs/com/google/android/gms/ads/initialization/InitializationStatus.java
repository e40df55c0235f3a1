package com.google.android.gms.ads.initialization;

/** Stand-in for Google AdMob's initialization status. */
public interface InitializationStatus {}
