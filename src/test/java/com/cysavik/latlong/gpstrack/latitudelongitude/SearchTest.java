/*
 * Robolectric tests of SearchActivity's two searches and of the result screen's buttons. A search
 * shows the ad_loader dialog and then, through AdManager's interstitial, opens SearchResultMap.
 * The map stub writes markers and camera moves into the map view as text, so the assertions
 * compare that text. GeocoderShadow supplies the addresses and records which thread asked.
 * Geocoding runs off the main thread, so search() polls the main looper until the map shows
 * something.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import static com.cysavik.latlong.gpstrack.latitudelongitude.AppTest.next;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Searches from SearchActivity and the result screen's copy, share and new search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The link the result screen appends after the address for the point 48.8584, 2.2945, which
     * the copy and share checks expect.
     */
    static final String LINK = "http://maps.google.com/maps?&z=10&q=48.8584+2.2945(Pool+Location)&mrt=yp";

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Waits out the loading dialog and the interstitial, then opens the screen they lead to.
    static Intent afterLoading(Activity from, Class<?> target) {
        // Assumes the loading dialog is the latest dialog shown, so no other dialog may open
        // between the click and this call.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ad_loader && loading.isShowing());
        // Once 2000 ms of the paused looper have passed, the dialog must be closed and the source
        // screen finishing.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertFalse(loading.isShowing());
        assertTrue(from.isFinishing());
        return next(from, target);
    }

    // Opens the result screen and waits until the geocoding thread has put a marker on the map.
    static SearchResultMap search(int button, String address, String latitude, String longitude) throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        // Calling createAd before each search gives a ready interstitial, so the route runs
        // through showAd and its onAdHidden.
        AdManager.getInstance().createAd(search, search);
        ((TextView) search.findViewById(R.id.address)).setText(address);
        ((TextView) search.findViewById(R.id.latitude)).setText(latitude);
        ((TextView) search.findViewById(R.id.longitude)).setText(longitude);
        search.findViewById(button).performClick();
        SearchResultMap result = Robolectric.buildActivity(SearchResultMap.class, afterLoading(search, SearchResultMap.class)).setup().get();
        // Sleeps 10 ms and drains the main looper up to 500 times, about five seconds, until the
        // geocoding thread's marker appears; on timeout the loop ends and the asserts fail instead
        // of the test hanging.
        for (int i = 0; i < 500 && map(result).isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result;
    }

    static String map(SearchResultMap result) {
        return text(result, R.id.map);
    }

    @Test
    public void searchByAddressShowsFoundPlaceOrZeroWhenUnknown() throws Exception {
        Address place = new Address(Locale.US);
        place.setFeatureName("Eiffel Tower");
        place.setAddressLine(0, "Champ de Mars");
        place.setAddressLine(1, "Paris");
        place.setLatitude(48.8584);
        place.setLongitude(2.2945);
        // addresses is static and is never cleared here, so this place stays available to later
        // searches.
        GeocoderShadow.addresses.add(place);

        // "eiffel" matches "Eiffel Tower" because the shadow lowercases both sides before
        // comparing.
        SearchResultMap result = search(R.id.btnSearchByAddress, "eiffel", "", "");
        assertEquals("Latitude : 48.8584 Longitude : 2.2945", text(result, R.id.latlong_location));
        assertEquals("Address : Champ de Mars, Paris", text(result, R.id.location_Address));
        // The address lines are joined with ", " and that text becomes the marker title; the
        // camera zooms to 13.
        assertEquals("Marker Champ de Mars, Paris at 48.8584,2.2945\nCamera at 48.8584,2.2945 zoom 13.0", map(result));
        // Shows the lookup ran on a thread other than the main one.
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderShadow.thread);

        result = search(R.id.btnSearchByAddress, "Nowhere", "", "");
        // An unknown name still places a marker, at 0.0,0.0 with the typed text as its title, and
        // also shows a toast.
        assertEquals("Marker Nowhere at 0.0,0.0\nCamera at 0.0,0.0 zoom 13.0", map(result));
        assertEquals("Address not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchByCoordinatesMarksThemOrZeroWhenEmpty() throws Exception {
        // The double space comes from an empty title, because a search by coordinates gives the
        // marker an empty string as its title rather than null.
        assertEquals("Marker  at 48.8584,2.2945\nCamera at 48.8584,2.2945 zoom 13.0",
                map(search(R.id.btnSearchByLatLong, "", "48.8584", "2.2945")));
        // Both fields empty is accepted and read as 0.0,0.0.
        assertEquals("Marker  at 0.0,0.0\nCamera at 0.0,0.0 zoom 13.0", map(search(R.id.btnSearchByLatLong, "", "", "")));

        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ((TextView) search.findViewById(R.id.latitude)).setText("48.8584");
        search.findViewById(R.id.btnSearchByLatLong).performClick();
        // With only the latitude filled in, the search is refused with a toast and the screen does
        // not finish.
        assertEquals("Enter a valid latitude and longitude", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void copyAndShareCarryTheResult() throws Exception {
        SearchResultMap result = search(R.id.btnSearchByLatLong, "", "48.8584", "2.2945");
        // The address line is empty because this search went by coordinates.
        String expected = "Latitude : 48.8584\nLongitude : 2.2945\nAddress : \n" + LINK;

        result.findViewById(R.id.btnCopyl).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        result.findViewById(R.id.btnSharel).performClick();
        // Share starts a chooser that wraps the ACTION_SEND intent, so the text is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I am at", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newSearchReopensSearchScreen() throws Exception {
        SearchResultMap result = search(R.id.btnSearchByLatLong, "", "1", "2");
        result.findViewById(R.id.btnSearchl).performClick();
        // New search takes the same loading and interstitial route back to SearchActivity and
        // finishes the result screen.
        afterLoading(result, SearchActivity.class);
    }

    @Test
    public void screensShowAdsAndBackFinishes() throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        assertEquals("Ad YOUR_ADMOB_NATIVE_ID", text(search, R.id.my_template));
        // Back finishes this screen directly, unlike MainActivity's exit dialog.
        search.onBackPressed();
        assertTrue(search.isFinishing());

        SearchResultMap result = search(R.id.btnSearchByLatLong, "", "1", "2");
        // The result screen's banner is the MaxAdView placed first in ad_container, and "Ad" means
        // its loadAd was called.
        assertEquals("Ad", ((TextView) ((ViewGroup) result.findViewById(R.id.ad_container)).getChildAt(0)).getText());
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }
}
