package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for a Google Maps map (a renderer of Google Play services, which no machine here has):
 * its markers and camera are shown as plain text in the map fragment's view.
 */
public final class GoogleMap {
    private final TextView view;
    private final UiSettings uiSettings = new UiSettings();
    private final StringBuilder markers = new StringBuilder();
    private String camera = "";

    GoogleMap(TextView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addMarker(MarkerOptions options) {
        markers.append("Marker ").append(options.getTitle()).append(" at ")
                .append(text(options.getPosition())).append('\n');
        view.setText(markers + camera);
    }

    public void moveCamera(CameraUpdate update) {
        camera = "Camera at " + text(update.target) + " zoom " + update.zoom;
        view.setText(markers + camera);
    }

    private static String text(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }
}
