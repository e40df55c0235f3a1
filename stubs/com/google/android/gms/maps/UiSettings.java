package com.google.android.gms.maps;

/** Stand-in for Google Maps' UI settings: keeps what it is given. */
public final class UiSettings {
    boolean zoomControlsEnabled, compassEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
