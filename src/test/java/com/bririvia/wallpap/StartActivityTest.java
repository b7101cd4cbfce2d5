/*
 * Exercises StartActivity through the served config, with single keys overridden per case. It
 * covers the visibility of the start button and the not-live overlay, the promo slider, and which
 * banner network and native ad appear. It also covers the Tapjoy offerwall behind a progress
 * dialog and the interstitial shown before going home. The interstitial tests depend on the shared
 * AppAdOrganizer state that AppTestBase resets, because each click advances its counter and loaded
 * ads outlive a single click.
 */
package com.bririvia.wallpap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class StartActivityTest extends AppTestBase {

    static StartActivity start(Object... keysAndValues) throws Exception {
        config(keysAndValues);
        // Each call builds a new activity, so one test can compare several configs.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void buttonsFollowTheirFlags() throws Exception {
        // Only start_btn_on_off is turned off; the served config keeps the app live, so the
        // overlay stays hidden.
        StartActivity activity = start("start_btn_on_off", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.starticon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playicon).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notlivelayout).getVisibility());
    }

    @Test
    public void notLiveShowsTheOverlayAndInstallOpensTheLink() throws Exception {
        // Turning live_status off must show the overlay, filled with the served not-live texts and
        // image.
        StartActivity activity = start("live_status", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notlivelayout).getVisibility());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.livestatustext)).getText().toString());
        assertEquals("This app has moved: get the new one", ((TextView) activity.findViewById(R.id.notlivestatus)).getText().toString());
        assertTrue(waitFor(() -> ((ImageView) activity.findViewById(R.id.notliveimage)).getDrawable() != null));

        activity.findViewById(R.id.installbtn).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The install button must open the served market link with ACTION_VIEW.
        assertEquals("market://details?id=org.example.newapp", intent.getDataString());

        // Once intents must resolve, the second click must start nothing instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store installed
        activity.findViewById(R.id.installbtn).performClick();
        assertNull(nextStarted(activity));
    }

    @Test
    public void sliderShowsThePromosAndATapOpensItsSite() throws Exception {
        StartActivity activity = start();
        ViewGroup slider = activity.findViewById(R.id.imageSlider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // The served config carries one promo, so the slider has one page.
        assertEquals(1, slider.getChildCount());
        assertTrue(waitFor(() -> ((ImageView) slider.findViewById(R.id.image1)).getDrawable() != null));
        slider.findViewById(R.id.cardview).performClick();
        assertEquals("https://example.org/promo1", nextStarted(activity).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no browser installed
        slider.findViewById(R.id.cardview).performClick();
        assertNull(nextStarted(activity));

        // An empty promo list must hide the slider altogether.
        StartActivity empty = start("custom_native", new ArrayList<>());
        assertEquals(View.GONE, empty.findViewById(R.id.imageSlider).getVisibility());
    }

    @Test
    public void bannerAndNativeAdsFollowTheFlags() throws Exception {
        StartActivity admob = start();
        // Under the served flags, the AdMob banner is shown and the native container stays empty.
        View banner = ((ViewGroup) admob.findViewById(R.id.greedyxbannerad)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(0, ((ViewGroup) admob.findViewById(R.id.native_ad_container)).getChildCount());

        // Replacing AdMob with AppLovin for the banner and turning the native ad on must give an
        // AppLovin banner and an AdMob native ad, and the slider must then be hidden.
        StartActivity applovin = start("admob_banner_start", 0, "applovin_banner_start", 1, "admob_native_start", 1);
        assertTrue(((ViewGroup) applovin.findViewById(R.id.greedyxbannerad)).getChildAt(0) instanceof MaxAdView);
        FrameLayout nativeAd = applovin.findViewById(R.id.native_ad_container);
        assertTrue(waitFor(() -> nativeAd.getChildAt(0) instanceof NativeAdView));
        assertEquals(View.GONE, applovin.findViewById(R.id.imageSlider).getVisibility());

        StartActivity mopub = start("admob_banner_start", 0, "mopub_banner_start", 1);
        TextView mopubView = mopub.findViewById(R.id.adview);
        // A MoPub banner shows in its own adview, and the shared banner container must stay empty.
        assertTrue(waitFor(() -> mopubView.getText().toString().equals("MoPub banner mopub-banner")));
        assertEquals(0, ((ViewGroup) mopub.findViewById(R.id.greedyxbannerad)).getChildCount());
    }

    @Test
    public void playShowsTheOfferwallBehindTheProgressDialog() throws Exception {
        StartActivity activity = start();
        activity.findViewById(R.id.playicon).performClick();
        // The progress dialog must appear at once on the click, before the offerwall request
        // returns.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDialog);
        assertTrue(progress.isShowing());

        // The offerwall arrives as a newer dialog, and the progress dialog must be gone by then.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != progress));
        assertFalse(progress.isShowing());
        Dialog offerwall = ShadowDialog.getLatestDialog();
        assertTrue(offerwall.isShowing());
        // The first text in the offerwall must carry the placement name from the config.
        assertEquals("Tapjoy offerwall Offerwall", findText(offerwall.getWindow().getDecorView()));

        // An empty placement name gives no offerwall content, so the progress dialog must simply
        // close.
        start("tapjoy_placement_name", "").findViewById(R.id.playicon).performClick(); // no content
        // Taken right after the click, while the progress dialog is still the latest dialog.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !waiting.isShowing()));
    }

    /**
     * Depth-first search: returns the text of the first TextView in child order, or null when the
     * tree has none.
     */
    static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void startGoesHomeThroughAdMobAndMoPubTurns() throws Exception {
        StartActivity activity = start();
        View startButton = activity.findViewById(R.id.starticon);

        // Under the served counts, the first click is AdMob's turn. With no ad loaded,
        // MainActivity opens straight away and a load begins.
        startButton.performClick(); // AdMob's turn, none loaded: at once, and one loads
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(waitFor(() -> AppAdOrganizer.mInterstitialAd != null));
        // Kept so the last step can show that showing the ad led to a new load.
        InterstitialAd loaded = AppAdOrganizer.mInterstitialAd;

        startButton.performClick(); // MoPub not ready: at once, and one loads
        assertNotNull(nextStarted(activity));
        // The second click is MoPub's turn. No MoPub ad is ready, so home opens at once while an
        // ad loads.
        assertTrue(waitFor(() -> AppAdOrganizer.getInstance().getmopubInstance(activity).isReady()));

        // Now MoPub is ready, so the click only shows the ad. Home opens after dismissal, which
        // happens while waitFor idles.
        startButton.performClick(); // MoPub ready: after it is dismissed
        assertNull(nextStarted(activity));
        assertTrue(waitFor(() -> nextStarted(activity) != null));

        // The fourth click is AdMob's turn again, this time with an ad loaded.
        startButton.performClick(); // AdMob's turn with an ad loaded: after it is dismissed
        assertNull(nextStarted(activity));
        assertTrue(waitFor(() -> nextStarted(activity) != null));
        assertTrue(waitFor(() -> AppAdOrganizer.mInterstitialAd != null));
        // After the shown ad is dismissed, a different one must be loaded for the next turn.
        assertNotSame(loaded, AppAdOrganizer.mInterstitialAd);
    }

    @Test
    public void startGoesHomeThroughAppLovinElseStraightOn() throws Exception {
        // MoPub is off, and a count of 100 keeps AdMob's next turn out of reach during this test.
        StartActivity activity = start("mopub_inter_start", 0, "admob_ad_count", 100);
        // Uses up position 0, AdMob's turn, so the clicks below go to AppLovin.
        AppAdOrganizer.getInstance().getAdMobCount(); // past AdMob's turn
        View startButton = activity.findViewById(R.id.starticon);

        startButton.performClick(); // not ready: at once, and one loads
        assertNotNull(nextStarted(activity));
        assertTrue(waitFor(() -> AppAdOrganizer.getInstance().getapplovinadInstance(activity).isReady()));

        // A ready AppLovin ad holds back home until the ad is hidden.
        startButton.performClick(); // ready: after it is hidden
        assertNull(nextStarted(activity));
        assertTrue(waitFor(() -> nextStarted(activity) != null));

        // The test expects the next click to read the rewritten config. With both interstitials
        // off and no AdMob turns, home must open at once.
        config("mopub_inter_start", 0, "applovin_inter_start", 0, "admob_ad_count", 0); // no AdMob turns
        startButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
