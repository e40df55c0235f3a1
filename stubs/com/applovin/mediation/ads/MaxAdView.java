package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for AppLovin MAX's banner view: shows a plain placeholder once loaded. */
public class MaxAdView extends TextView {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
