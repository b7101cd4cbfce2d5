/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, loads always
 * succeed and every result is reported later on the main looper.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** showAd() reports displayed, then hidden, on the main looper and never inside the call. */
public class MaxInterstitialAd implements MaxAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        // Shows nothing and reports hidden at once; MAX waits for the user.
        main.post(() -> {
            listener.onAdDisplayed(this);
            listener.onAdHidden(this);
        });
    }
}
