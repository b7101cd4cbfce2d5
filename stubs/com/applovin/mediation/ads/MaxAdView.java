/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, loads always
 * succeed and every result is reported later on the main looper.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that shows a plain labelled placeholder once loaded. */
public class MaxAdView extends TextView {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        post(() -> {
            setGravity(Gravity.CENTER);
            setTextColor(Color.BLACK);
            setText("AppLovin banner " + adUnitId);
        });
    }
}
