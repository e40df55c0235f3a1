package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the geocoding server behind android.location.Geocoder: answers from the addresses
 * that a test adds, those whose feature name or address lines contain the name (ignoring case).
 * It keeps the thread of the last call.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    static final List<Address> addresses = new ArrayList<>();
    static Thread thread;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        thread = Thread.currentThread();
        List<Address> found = new ArrayList<>();
        for (Address a : addresses) {
            StringBuilder text = new StringBuilder(String.valueOf(a.getFeatureName()));
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                text.append('\n').append(a.getAddressLine(i));
            }
            if (found.size() < max && text.toString().toLowerCase().contains(name.toLowerCase())) {
                found.add(a);
            }
        }
        return found;
    }
}
