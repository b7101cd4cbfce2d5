/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network,
 * loads always succeed and every result is reported later on the main looper.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows the native ad's headline as a plain labelled placeholder. */
public class NativeAdView extends FrameLayout {
    private View headlineView;

    public NativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Restyles the headline view; AdMob leaves its look to the app.
        if (headlineView instanceof TextView) {
            TextView headline = (TextView) headlineView;
            headline.setTextColor(Color.BLACK);
            headline.setGravity(Gravity.CENTER);
            headline.setMinHeight((int) (80 * getResources().getDisplayMetrics().density));
        }
    }
}
