/*
 * Shows one searched location on a map with a marker, its coordinates and its address, and lets
 * the user copy or share them or start a new search. onCreate reads the Bundle from
 * SearchActivity. For searchType 1 it takes the coordinates directly. For searchType 0 it geocodes
 * the address on a worker thread, which overwrites the latitude, longitude and address fields.
 * latLng, latitude, longitude and address are shared by onMapReady and by the copy and share
 * buttons, so those show geocoded values only after the lookup has returned. For an address
 * search, the map callback and the lookup can finish in either order, and whichever finishes
 * second places the marker.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

public class SearchResultMap extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Extras from the launching intent, read once in onCreate.
     */
    Bundle b;
    private GoogleMap mMap;
    public TextView txtlatlong, txtaddress;

    /**
     * Read by the copy and share text. Until they are set they hold 0.0 and null.
     */
    double latitude, longitude;
    String address;
    AdManager objAdsFull;
    ad_loader objAdsDialog;
    /**
     * Marker position. While it is null, onMapReady sets up the map but adds no marker.
     */
    LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_map);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Banner built in code with the MAX id and added to the ad container, full width and as
        // tall as the banner_height dimension.
        final MaxAdView adView = new MaxAdView( getString( R.string.max_banner_id ), this );
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height );

        adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );

        final ViewGroup rootView = findViewById( R.id.ad_container );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();

        objAdsFull =AdManager.getInstance();
        objAdsDialog = new ad_loader(this);

        txtlatlong = findViewById(R.id.latlong_location);
        txtaddress = findViewById(R.id.location_Address);

        b = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing searchType is handled as an
        // address search.
        int searchType = b.getInt("searchType");
        if (searchType == 0) {
            address = b.getString("address");
            // getLocationFromAddress also overwrites latitude, longitude and address and fills
            // both text views, so the views must be bound before this call. The geocoder may wait
            // on the network, so it runs off the UI thread and the marker is placed when it returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If the lookup fails, found is 0,0 rather than null, so a marker is still
                    // placed at 0,0, titled with the typed address.
                    final LatLng found = getLocationFromAddress(address);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            latLng = found;
                            // A null map means the map callback has not run yet. When it does run,
                            // it reads latLng itself.
                            if (mMap != null) {
                                onMapReady(mMap);
                            }
                        }
                    });
                }
            }).start();
        } else if (searchType == 1) {

            address = b.getString("address");
            // Bundle.getDouble returns 0.0 for an absent key.
            latitude = b.getDouble("latitude");
            longitude = b.getDouble("longitude");
            // In this branch the text views are not filled.
            latLng=new LatLng(latitude, longitude);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later and uses latLng and address as set above, or, for an address
        // search, as set when the geocoder returns.
        mapFragment.getMapAsync(this);


        ImageButton btnCopyl = findViewById(R.id.btnCopyl);
        btnCopyl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Example: latitude 12.5 and longitude -77.0 give "Latitude : 12.5", "Longitude :
                // -77.0" and a maps query q=12.5+-77.0(Pool+Location). In an address search before
                // the geocoder returns, the numbers are still 0.0 and the address is the typed
                // text.
                String latitudelabel = "Latitude : " + latitude;
                String longitudelabel = "Longitude : " + longitude;
                String addresslabel = address;
                String labelhtml = "http://maps.google.com/maps?&z=10&q=" + latitude
                        + "+" + longitude + "(Pool+Location)&mrt=yp";

                String label = latitudelabel + "\n" + longitudelabel + "\nAddress : "
                        + addresslabel + "\n" + labelhtml;

                // Places the four-line text on the clipboard as a single plain-text clip.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", label);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        ImageButton btnSharel = findViewById(R.id.btnSharel);
        btnSharel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String latitudelabel = "Latitude : " + latitude;
                String longitudelabel = "Longitude : " + longitude;
                String addresslabel = address;
                String labelhtml = "http://maps.google.com/maps?&z=10&q=" + latitude
                        + "+" + longitude + "(Pool+Location)&mrt=yp";

                String label = latitudelabel + "\n" + longitudelabel + "\nAddress : "
                        + addresslabel + "\n" + labelhtml;

                // Sends the same text as the copy button to any app that accepts text/plain,
                // through a chooser titled "Share".
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = "I am at";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, label);
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });

        ImageButton btnSearchl = findViewById(R.id.btnSearchl);
        btnSearchl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Returns to a new search after the loading dialog and interstitial.
                ActiveProgressDialog(0);

            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept so that a geocoder result arriving later can call this method again with
        // the same map.
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        // No position yet. Only the zoom and compass controls are set until the lookup returns and
        // calls this again.
        if (latLng == null) {
            return;
        }

        MarkerOptions markerOpt = new MarkerOptions();
        markerOpt.position(latLng);
        markerOpt.title(address);
        mMap.addMarker(markerOpt);
        // Centres the camera on the marker at zoom level 13. moveCamera jumps there without
        // animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        System.out.println("");
    }

    /**
     * Geocodes a place name, asks for up to 5 matches and uses only the first. On success it
     * stores the coordinates and address in fields and shows them. On a null result, an empty list
     * (get(0) throws) or any other exception it tells the user, returns 0,0 and leaves the fields
     * unchanged. It runs off the UI thread, so the views are filled through runOnUiThread.
     */
    public LatLng getLocationFromAddress(String strAddress) {

        // Geocoder built with this activity as context, using the default locale.
        Geocoder coder = new Geocoder(this);

        try {

            List<Address> addresses = coder.getFromLocationName(strAddress, 5);
            if (addresses == null) {
                showAddressNotFound();
                return new LatLng(0, 0);
            }
            Address location = addresses.get(0);
            LatLng found = new LatLng(location.getLatitude(), location.getLongitude());
            latitude=location.getLatitude();
            longitude=location.getLongitude();
            // Joins the first two address lines with a comma, or takes the first alone.
            address = location.getAddressLine(0)
                    + (location.getAddressLine(1) != null ? ", " + location.getAddressLine(1) : "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the values read from the found Address, which are the same as the
                    // fields set just above.
                    txtlatlong.setText("Latitude : " + String.valueOf(location.getLatitude()) + " Longitude : "
                            + String.valueOf(location.getLongitude()));
                    txtaddress.setText("Address : " + address);
                }
            });
            System.out.println("Location 1 " + address + String.valueOf(location.getLatitude()));
            return found;
        } catch (Exception e) {
            e.printStackTrace();
        }
        showAddressNotFound();
        return new LatLng(0, 0);
    }

    /**
     * The toast is posted to the UI thread because getLocationFromAddress calls this from the
     * worker thread.
     */
    void showAddressNotFound() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "Address not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs the StartApp SDK's back-press hook before finishing, as the search screen does.
        StartAppAd.onBackPressed(this);
        finish();
        super.onBackPressed();
    }
    /**
     * Shows the loading dialog for 2000 ms. It then hands AdManager this activity, SearchActivity
     * and a null bundle, and finishes this screen. The target is the same for every call.
     */
    protected void ActiveProgressDialog(final int searchType) {
        objAdsDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
              objAdsDialog.dismiss();
              objAdsFull.showInterstitial(SearchResultMap.this,SearchActivity.class,null);

                finish();
            }
        }, 2000);
    }

}
