/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network,
 * loads always succeed and every result is reported later on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import android.widget.TextView;

/** A banner that shows a plain labelled placeholder once loaded. */
public class AdView extends TextView {
    private String adUnitId;
    /**
     * Defaults to BANNER, where AdMob's loadAd throws without a size.
     */
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("AdMob banner " + adUnitId);
        });
    }
}
