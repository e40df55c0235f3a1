/*
 * Asks whether to leave: the exit text finishes the activity that owns the dialog, and the no text
 * only closes the dialog. While the dialog is open it requests one native ad into its template
 * view. The dismissed flag, set in onStop and read by the ad listener, ties the ad's lifetime to
 * the dialog's.
 */
package com.cysavik.latlong.gpstrack.latitudelongitude;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

@SuppressWarnings("deprecation")
public class exitdialog extends Dialog implements View.OnClickListener {

    /**
     * Activity finished by the exit choice. It also serves as the context for the ad loader and
     * the ad unit id string.
     */
    public Activity act;
    LinearLayout nativelinearLayout;
    /**
     * The ad currently displayed, kept so that onStop can destroy it.
     */
    NativeAd nativeAd;
    /**
     * Set in onStop and never cleared.
     */
    boolean dismissed;
    public exitdialog(Activity a) {
        super(a);
        this.act = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);

        // The dialog is full width and its height wraps the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView txtexit = findViewById(R.id.exit);
        TextView txtno = findViewById(R.id.no);

        // The ad loader is built with the owning activity rather than the dialog's context.
        AdLoader adLoader = new AdLoader.Builder(act, act.getString(R.string.admob_native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        if (dismissed) {
                            unifiedNativeAd.destroy();
                            return;
                        }
                        nativeAd = unifiedNativeAd;
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Both text views use this dialog's onClick, which tells them apart by view id.
        txtexit.setOnClickListener(this);
        txtno.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissed dialog is not shown again, so its native ad is released here, and one that
        // arrives later is released at once.
        dismissed = true;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.exit:
                // The exit choice closes the owning activity as well as the dialog.
                act.finish();
                dismiss();

                break;


            case R.id.no:
                dismiss();
            default:
                break;
        }
        // Runs after every click, including views that match neither id, so any click on this
        // listener closes the dialog.
        dismiss();
    }
}
