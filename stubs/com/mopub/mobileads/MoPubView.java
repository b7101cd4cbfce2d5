/*
 * Stand-in for the MoPub SDK, which no registry here serves: no network, loads always succeed
 * and every result is reported later on the main looper.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner from a layout that shows a plain labelled placeholder once loaded. */
public class MoPubView extends TextView {
    private String adUnitId;
    private MoPubAdSize adSize = MoPubAdSize.HEIGHT_50;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd() {
        post(() -> {
            setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("MoPub banner " + adUnitId);
        });
    }

    public enum MoPubAdSize {
        /**
         * Only HEIGHT_50 here; MoPub also offers MATCH_VIEW, HEIGHT_90, HEIGHT_250 and HEIGHT_280.
         */
        HEIGHT_50(50);

        final int heightDp;

        MoPubAdSize(int heightDp) {
            this.heightDp = heightDp;
        }
    }
}
