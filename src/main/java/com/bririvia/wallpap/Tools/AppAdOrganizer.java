/*
 * One lazily created instance holds the rotation counter and the interstitial objects for every
 * screen. The AdMob interstitial sits in a public static field that the load callback fills. MoPub
 * and AppLovin interstitials are created on first request and reused after that. Banner and native
 * ads are built anew on each call and placed into the container the caller passes. Every ad unit
 * id comes from AppTimeHandler.appStructureBase, so the config must be stored before any of these
 * methods runs.
 */
package com.bririvia.wallpap.Tools;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Shared ad state of all screens: the interstitial rotation counter, the AdMob interstitial
 * loaded one ahead, one MoPub and one AppLovin interstitial, and the AdMob banner and native ads.
 */
public class AppAdOrganizer {

    /**
     * Stays null until a load succeeds; a failed load leaves the previous value in place.
     */
    public static InterstitialAd mInterstitialAd;
    private static AppAdOrganizer instance;

    private int adMobCount;
    private MoPubInterstitial moPubInterstitial;
    private MaxInterstitialAd maxInterstitialAd;

    /**
     * Created on the first call and reused after that; nothing in the shown code resets it except
     * the reflection in the test base.
     */
    public static AppAdOrganizer getInstance() {
        if (instance == null) {
            instance = new AppAdOrganizer();
        }
        return instance;
    }

    // Returns this action's place in the rotation and moves on to the next.
    public int getAdMobCount() {
        // Post-increment: the first call returns 0, the second 1, and so on for the life of the
        // instance.
        return adMobCount++;
    }

    public InterstitialAd getAdMobInstance(Activity activity) {
        return mInterstitialAd;
    }

    public void loadAdMobInstance(Activity activity) {
        // Loading is asynchronous: this returns at once, and the field is replaced only when
        // onAdLoaded fires, so callers get no ad straight after calling.
        InterstitialAd.load(activity, AppTimeHandler.appStructureBase.getAdmob_inter_id(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });
    }

    public MoPubInterstitial getmopubInstance(Activity activity) {
        if (moPubInterstitial == null) {
            // Built with the first activity passed and the id current at that moment. Later calls
            // from other activities get the same object, and a changed config id is not picked up.
            moPubInterstitial = new MoPubInterstitial(activity, AppTimeHandler.appStructureBase.getMopub_inter_id());
        }
        return moPubInterstitial;
    }

    public MaxInterstitialAd getapplovinadInstance(Activity activity) {
        if (maxInterstitialAd == null) {
            // Same one-time creation as the MoPub interstitial, using the AppLovin id.
            maxInterstitialAd = new MaxInterstitialAd(AppTimeHandler.appStructureBase.getApplovin_intertial_id(), activity);
        }
        return maxInterstitialAd;
    }

    public void loadBannerAd(Activity activity, RelativeLayout container) {
        AdView adView = new AdView(activity);
        // The unit id and size are set before loadAd, which the AdMob SDK requires.
        adView.setAdUnitId(AppTimeHandler.appStructureBase.getAdmob_banner_id());
        adView.setAdSize(AdSize.BANNER);
        // Clearing first keeps exactly one banner in the container when this is called again for
        // the same layout.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void normalloadNativeAd(Activity activity, FrameLayout container) {
        loadNativeAd(activity, container);
    }

    public void loadNativeAd(Activity activity, FrameLayout container) {
        new AdLoader.Builder(activity, AppTimeHandler.appStructureBase.getAdmob_native_id())
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    // Registering the headline view before setNativeAd lets the SDK bind the
                    // headline asset to that view.
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
