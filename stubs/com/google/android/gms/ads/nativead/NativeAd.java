/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network,
 * loads always succeed and every result is reported later on the main looper.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
