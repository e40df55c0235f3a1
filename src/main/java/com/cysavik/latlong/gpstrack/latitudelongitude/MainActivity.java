/*
 * Start goes straight to SearchActivity without AdManager's interstitial. Back is overridden
 * without calling super, so the screen stays open until exitdialog decides.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen that Splash opens. Its button opens SearchActivity; back asks through exitdialog.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        new exitdialog(this).show();
    }
}
