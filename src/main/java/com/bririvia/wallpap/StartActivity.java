/*
 * Builds the start screen from the shared AppTimeHandler.appStructureBase settings. These settings
 * control a not-live notice with an install link, the optional start and play buttons, one banner,
 * a native or slider ad, and a Tapjoy connection. The start button sends MainActivity's intent
 * through an interstitial chain: AdMob on its counter turn, else MoPub, else AppLovin, else a
 * direct launch. The target opens once the ad closes, fails, or is not ready. The play button
 * requests a Tapjoy placement behind a blocking progress dialog and shows its content when it is
 * ready. Each ad network object is taken from AppAdOrganizer.getInstance() rather than held by
 * this activity.
 */
package com.bririvia.wallpap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.adapter.BeanAdapter;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Implements TJPlacementVideoListener only so it can be registered on the offerwall placement in
 * callShowOffers; its three video callbacks do nothing.
 */
public class StartActivity extends AppCompatActivity implements TJPlacementVideoListener
{

    /**
     * View references bound once in onCreate; the setup steps below read them, so they must be
     * bound first.
     */
    RelativeLayout starticon,installbtn;
    RelativeLayout playicon;
    TextView livestatustext, notlivestatus;

    RelativeLayout notlivelayout;
    ImageView notliveimage;
    /**
     * Binds views, then applies the configuration flags, wires the two buttons, and finally loads
     * the banner and native ads and connects to Tapjoy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        starticon = findViewById(R.id.starticon);
        playicon = findViewById(R.id.playicon);
        notliveimage = findViewById(R.id.notliveimage);
        installbtn = findViewById(R.id.installbtn);
        notlivelayout = findViewById(R.id.notlivelayout);
        livestatustext = findViewById(R.id.livestatustext);
        notlivestatus = findViewById(R.id.notlivestatus);


        // A live status of 0 reveals the not-live notice. Any exception inside the block is
        // swallowed, which may leave the notice partly set up, but the rest of onCreate still
        // runs.
        if (AppTimeHandler.appStructureBase.getLive_status() == 0) {
            try {

                // String concatenation turns whatever the getter returns into text; a null result
                // is shown as the word "null".
                livestatustext.setText("" + AppTimeHandler.appStructureBase.getLive_status_btn_text());
                notlivestatus.setText("" + AppTimeHandler.appStructureBase.getNotlive_text());

                installbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link is read from the configuration at tap time, so it is the
                        // current value. If no app can handle the URI, the exception is printed
                        // and the tap has no other effect.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppTimeHandler.appStructureBase.getNotlive_app_link()));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Makes the not-live text pulse: each 50 ms fade starts after a 20 ms offset, then
                // reverses and repeats with no end.
                Animation animation = new AlphaAnimation(0.5f,4.5f);
                animation.setDuration(50);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                notlivestatus.startAnimation(animation);
                notlivelayout.setVisibility(View.VISIBLE);

                Glide.with(this).load(AppTimeHandler.appStructureBase.getLive_status_dialog_image()).into(notliveimage);
            } catch (Exception e)
            {

            }

        }
        // A flag of 0 removes the button from the layout; any other value leaves the layout's own
        // visibility untouched.
        if (AppTimeHandler.appStructureBase.getStart_btn_on_off() == 0)
        {
            starticon.setVisibility(View.GONE);
        }
        if (AppTimeHandler.appStructureBase.getPlay_btn_on_off() == 0)
        {
            playicon.setVisibility(View.GONE);
        }

        starticon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The intent is only built here; loadAdMobAd decides when it is launched, which
                // may be after an interstitial closes.
                Intent intent=new Intent(StartActivity.this,MainActivity.class);
                loadAdMobAd(StartActivity.this,intent);


            }
        });
        playicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callShowOffers();
            }
        });
        setbanner();
        setnative();
        connectToTapjoy();
    }
    /**
     * Connects with logging turned on. Both outcomes are passed to the public callbacks below, and
     * only success registers this activity with Tapjoy.
     */
    private void connectToTapjoy(){
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();



        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");


        Tapjoy.connect(this, AppTimeHandler.appStructureBase.getTapjoy_sdk_key(), connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                StartActivity.this.onConnectSuccess();
            }

            @Override
            public void onConnectFailure() {
               StartActivity.this.onConnectFail();
            }
        });
    }

    /**
     * Holds the placement from the most recent play tap; each tap replaces it.
     */
    TJPlacement offerwallPlacement;
    public void onConnectSuccess() {
        Tapjoy.setActivity(this);
    }

    /**
     * A failed connect is ignored, and the play button still calls callShowOffers, which does not
     * check the connection state.
     */
    public void onConnectFail() {
    }

    private void callShowOffers()
    {
        // The dialog cannot be cancelled; it is dismissed by request failure, a request with no
        // content, content ready or content show, so a request that never calls back leaves it
        // on screen.
        final CustomProgressDialog customProgressDialog = new CustomProgressDialog(StartActivity.this);
        customProgressDialog.setCancelable(false);
        customProgressDialog.show();

        // Set here as well because onConnectSuccess is the only other place that sets it, and it
        // does not run if connecting failed.
        Tapjoy.setActivity(this);
        offerwallPlacement = Tapjoy.getPlacement(AppTimeHandler.appStructureBase.getTapjoy_placement_name(), new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement)
            {
                // When content is available the dialog is left open; it is dismissed later in
                // onContentReady or onContentShow.
                if (placement.isContentAvailable())
                {

                } else {
                    customProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error)
            {
                customProgressDialog.dismiss();
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                customProgressDialog.dismiss();
                // The dialog is dismissed before showContent so it does not stay over the
                // offerwall.
                placement.showContent();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                customProgressDialog.dismiss();
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {

            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

            }

            @Override
            public void onClick(TJPlacement placement) {

            }
        });
        // Both listeners are attached before requestContent, so no callback can arrive before they
        // are in place.
        offerwallPlacement.setVideoListener(this);
        offerwallPlacement.requestContent();
    }

    @Override
    public void onVideoStart(TJPlacement tjPlacement) {

    }

    @Override
    public void onVideoError(TJPlacement tjPlacement, String s) {

    }

    @Override
    public void onVideoComplete(TJPlacement tjPlacement) {

    }

    /**
     * When both flags are 1, the AdMob native ad takes precedence and the custom slider is not set
     * up. Any exception is swallowed, leaving the containers as the layout defined them.
     */
    private void setnative() {

        try{
            if (AppTimeHandler.appStructureBase.getAdmob_native_start() == 1) {
                FrameLayout nativeview = findViewById(R.id.native_ad_container);
                AppAdOrganizer.getInstance().normalloadNativeAd(this, nativeview);
            } else if (AppTimeHandler.appStructureBase.getCustom_native_start() == 1) {
                setcustombanner();
            }
        }catch (Exception ex){}

    }

    /**
     * Fills the image slider from the configuration's custom native list. The slider is made
     * visible before the list is checked, so if getCustom_native() throws, the catch leaves it
     * visible with no adapter.
     */
    private void setcustombanner() {
        try {

            SliderView sliderView = findViewById(R.id.imageSlider);
            sliderView.setVisibility(View.VISIBLE);

            // A non-empty list starts an auto-cycling slider that moves every 4 seconds back and
            // forth; an empty list hides the slider again.
            if (AppTimeHandler.appStructureBase.getCustom_native().size() != 0) {
                BeanAdapter adapter = new BeanAdapter(AppTimeHandler.appStructureBase,this);
                sliderView.setSliderAdapter(adapter);
                sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                sliderView.setIndicatorSelectedColor(Color.WHITE);
                sliderView.setIndicatorUnselectedColor(Color.GRAY);
                sliderView.setScrollTimeInSec(4); //set scroll delay in seconds
                sliderView.startAutoCycle();
                sliderView.setVisibility(View.VISIBLE);
            } else {
                sliderView.setVisibility(View.GONE);
            }
        }catch (Exception ex) {
        }


    }


    /**
     * Shows at most one banner, checking AdMob, then AppLovin, then MoPub; the first flag equal to
     * 1 wins. For example, with the AdMob flag 0 and both other flags 1, only the AppLovin banner
     * loads. Exceptions are swallowed.
     */
    private void setbanner()
    {
        try{
            if (AppTimeHandler.appStructureBase.getAdmob_banner_start() == 1)
            {
                RelativeLayout bannerad = findViewById(R.id.greedyxbannerad);
                AppAdOrganizer.getInstance().loadBannerAd(this,bannerad);

            } else if (AppTimeHandler.appStructureBase.getApplovin_banner_start() == 1)
            {
                RelativeLayout container = findViewById( R.id.greedyxbannerad );
                // The AppLovin banner view is created in code and added to the same container that
                // AdMob uses. Its height comes from the _50sdp dimension and it spans the full
                // width.
                MaxAdView adView = new MaxAdView( AppTimeHandler.appStructureBase.getApplovin_banner_id(), this );
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int heightPx = getResources().getDimensionPixelSize( R.dimen._50sdp );
                adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );
                adView.setBackgroundColor( getResources().getColor(R.color.colorAccent)  );
                container.addView( adView );
                adView.loadAd();
            } else if (AppTimeHandler.appStructureBase.getMopub_banner_start() == 1)
            {
                // Unlike the other two networks, MoPub uses a view already in the layout with id
                // adview, sized to a 50-high ad.
                MoPubView mMoPubView = findViewById(R.id.adview);
                mMoPubView.setAdUnitId(AppTimeHandler.appStructureBase.getMopub_banner_id());
                mMoPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                mMoPubView.loadAd();
            }
        }catch (Exception ex){}

    }


    // Shows an AdMob interstitial every N-th time, otherwise falls back to MoPub / AppLovin.
    private void loadAdMobAd(Activity activity, Intent intent) {
        // Counter is divided by the configured AdMob frequency: with a count of 3, counts 0, 3, 6
        // show AdMob and the rest fall through to MoPub then AppLovin. A configured value of 0
        // gives AdMob no turn.
        if (AppTimeHandler.appStructureBase.getAdmob_ad_count() != 0 && AppAdOrganizer.getInstance().getAdMobCount() % (AppTimeHandler.appStructureBase.getAdmob_ad_count()) == 0) {
            // With no AdMob instance available, a new load is started for a later tap and the user
            // goes straight to the target.
            if (AppAdOrganizer.getInstance().getAdMobInstance(activity) != null) {
                AppAdOrganizer.getInstance().getAdMobInstance(activity).show(activity);
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        AppAdOrganizer.mInterstitialAd = null;
                        // The reload starts before navigation, so the next counter turn may find a
                        // ready ad.
                        AppAdOrganizer.getInstance().loadAdMobInstance(activity);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show still takes the user to the target.
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            } else {
                AppAdOrganizer.getInstance().loadAdMobInstance(activity);
                activity.startActivity(intent);
            }
        } else {
            loadMopubAd(activity, intent);
        }
    }

    /**
     * Replaces the MoPub interstitial listener on every call, so the captured activity and intent
     * always belong to the latest tap. When MoPub is switched off, control falls to AppLovin.
     */
    private void loadMopubAd(Activity activity, Intent intent)
    {
        try {

            if (AppTimeHandler.appStructureBase.getMopub_inter_start() == 1) {
                try {

                    AppAdOrganizer.getInstance().getmopubInstance(activity).setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // A failed load only starts another load; it does not navigate. The
                            // not-ready branch below has already opened the target.
                            AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                            AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                            // Starts a reload for the next tap before opening the target.
                            activity.startActivity(intent);
                        }
                    });
                    // When the ad is not ready the user is sent on at once and a load is queued;
                    // when it is ready, navigation waits for onInterstitialDismissed.
                    if (!AppAdOrganizer.getInstance().getmopubInstance(activity).isReady()) {
                        AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                        activity.startActivity(intent);
                    } else {
                        AppAdOrganizer.getInstance().getmopubInstance(activity).show();
                    }
                } catch (Exception ex) {
                    // An exception here shows its message as a toast, and the user stays on this
                    // screen with no navigation.
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();

                }
            } else
            {
                loadApplovinAd(activity, intent);
            }
        } catch (Exception e) {
         e.printStackTrace();
        }
    }

    /**
     * Last link of the chain: when the AppLovin flag is not 1, the target opens with no ad. When
     * it is 1, hidden, load-failed and display-failed callbacks each start a reload and then open
     * the target.
     */
    private void loadApplovinAd(Activity activity, Intent intent)
    {
        try {
            if (AppTimeHandler.appStructureBase.getApplovin_inter_start() == 1)
            {
                // The listener is replaced on every call, so each callback launches the intent
                // from the most recent tap.
                AppAdOrganizer.getInstance().getapplovinadInstance(activity).setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                     }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad)
                    {
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        activity.startActivity(intent);
                    }
                });
                // As on the MoPub path, a not-ready AppLovin ad opens the target at once while it
                // loads in the background.
                if (!AppAdOrganizer.getInstance().getapplovinadInstance(activity).isReady()) {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                    activity.startActivity(intent);
                } else {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).showAd();
                }
            } else
            {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failure here leaves the user on the start screen.
            e.printStackTrace();
        }
    }




}
