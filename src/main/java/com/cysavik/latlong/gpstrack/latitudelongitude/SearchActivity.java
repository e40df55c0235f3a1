/*
 * Collects either a place name or a latitude and longitude pair and passes it on as a Bundle for
 * the result map screen. Both search buttons fill the same four keys (latitude, longitude,
 * address, searchType), with searchType 0 for an address and 1 for coordinates, then call
 * ActiveProgressDialog. That method shows the loading dialog for two seconds, then hands the
 * shared AdManager this activity, SearchResultMap and the bundle through showInterstitial, and
 * finishes this screen. A native ad is also requested into the template view when the screen
 * opens.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class SearchActivity extends AppCompatActivity {
    EditText txtLatitude, txtLongitude;
    AutoCompleteTextView txtAddress;
    AdManager objads;
    public LinearLayout nativelinearLayout ;

    /**
     * Loading dialog created once in onCreate and reused by every search started from this screen.
     */
    ad_loader objAdsDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        objAdsDialog=new ad_loader(this);

        txtAddress = findViewById(R.id.address);

        txtLatitude = findViewById(R.id.latitude);
        txtLongitude = findViewById(R.id.longitude);

        Button btnSearchByAddress = findViewById(R.id.btnSearchByAddress);
        btnSearchByAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The text is passed on as typed, even when empty, because geocoding happens on
                // the result screen.
                String address = txtAddress.getText().toString();

                Bundle b = new Bundle();

                // Zero coordinates here are not used for the marker: SearchResultMap takes
                // coordinates from the bundle only for searchType 1 and otherwise gets them from
                // the geocoder.
                b.putDouble("latitude", 0);
                b.putDouble("longitude", 0);
                b.putString("address", address);
                b.putInt("searchType",0);
                ActiveProgressDialog(0,b);

            }
        });

        Button btnSearchByLatLong = findViewById(R.id.btnSearchByLatLong);
        btnSearchByLatLong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Two empty fields count as the point 0,0. The fields are filled with "0" so that
                // the parse below succeeds and the user sees the values that were used.
                if(txtLatitude.getText().toString().length() ==0 && txtLongitude.getText().toString().length()==0)
                {
                    txtLatitude.setText(String.valueOf(0));
                    txtLongitude.setText(String.valueOf(0));
                }
                double _latitude, _longitude;
                try {
                    // Example: "12.5" and "-77" parse to 12.5 and -77.0. Double.parseDouble
                    // ignores leading and trailing whitespace.
                    _latitude = Double.parseDouble(txtLatitude.getText().toString());
                    _longitude = Double.parseDouble(txtLongitude.getText().toString());
                } catch (NumberFormatException e) {
                    // One field left empty, or text that is not a number.
                    Toast.makeText(getApplicationContext(), "Enter a valid latitude and longitude", Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle b = new Bundle();

                b.putDouble("latitude", _latitude);
                b.putDouble("longitude", _longitude);
                // Empty address, which the result screen uses as the marker title and in the
                // copied or shared text.
                b.putString("address", "");
                b.putInt("searchType", 1);

                ActiveProgressDialog(1,b);

            }
        });
        // Only the delayed runnable in ActiveProgressDialog uses the singleton, and that runs
        // after a click, so fetching it after the listeners are set is enough.
        objads = AdManager.getInstance();
        loadNativeAdsView();
    }

    /**
     * Requests one native ad with the id from resources. When it arrives it is drawn into the
     * template view with the default style. No failure listener is set, so if the request fails
     * the template keeps its layout state.
     */
    public void loadNativeAdsView() {
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onBackPressed() {
        // Gives the StartApp SDK its back-press hook before the activity finishes.
        StartAppAd.onBackPressed(this);
        finish();
        super.onBackPressed();
    }


    /**
     * Both branches make the same call, so SearchResultMap decides between an address search and a
     * coordinate search from the bundle's own searchType key.
     */
    protected void ActiveProgressDialog(final int searchType, final Bundle bundle) {
        objAdsDialog.show();
        // The Handler is created on the main thread because it is called from a click callback, so
        // the runnable also runs there, 2000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                objAdsDialog.dismiss();
                if (searchType == 0) {
                   objads.showInterstitial(SearchActivity.this,SearchResultMap.class,bundle);
                }
                if (searchType == 1) {
                    objads.showInterstitial(SearchActivity.this, SearchResultMap.class, bundle);
                }

                // Finishing here removes this screen from the back stack right after the
                // interstitial call.
                finish();
            }
        }, 2000);
    }


}
