/*
 * Dialog that fills the whole window with the ad_loader layout. SearchActivity and SearchResultMap
 * each create one, show it, and dismiss it after their two-second delay.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

// Full-screen loading dialog shown before an interstitial ad
public class ad_loader extends Dialog {

    public RelativeLayout rlayout;
    public Activity varAct;
    public ad_loader(Activity a) {
        super(a);
        this.varAct = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_loader);

        // Set after the content so that the window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rlayout = findViewById(R.id.ad_loader);
    }
}
