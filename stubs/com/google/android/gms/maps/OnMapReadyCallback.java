package com.google.android.gms.maps;

/** Stand-in for Google Maps' ready callback. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
