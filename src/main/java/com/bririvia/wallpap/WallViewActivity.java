/*
 * Shows one wallpaper, whose address comes in the launching intent's "link" extra, and offers
 * three actions on it: share, save to the device's pictures, or set as the system wallpaper. Save
 * and set each run a chain that tries an AdMob interstitial, then MoPub, then AppLovin. The choice
 * depends on remote values in the static AppTimeHandler.appStructureBase and a counter held by the
 * AppAdOrganizer singleton. The save or set then runs from the chosen network's dismiss or failure
 * callback, or at once when no ad is ready. Sharing and saving draw the loutsave layout into a
 * bitmap at its on-screen size, while setting the wallpaper loads the source image again from
 * "link" through Glide.
 */
package com.bririvia.wallpap;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * View fields are filled in onCreate, and every click handler and ad callback below reads them
 * afterwards, so they hold valid references only after setContentView and the lookups have run.
 */
public class WallViewActivity extends AppCompatActivity {

    /**
     * imageviewwall gets the Glide preview of "link"; backicon ends the screen through
     * onBackPressed.
     */
    ImageView imageviewwall,backicon;
    LinearLayout sharelout;
    LinearLayout setwallpaper,savedwall;
    /**
     * loutsave is the container that sharing and saving both draw into a bitmap, so their output
     * has its laid-out width and height, not the source image's resolution.
     */
    RelativeLayout loutsave;
    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise return null and fail
        // on the first listener assignment.
        setContentView(R.layout.activity_wall_view);
        imageviewwall = findViewById(R.id.imageviewwall);
        setwallpaper = findViewById(R.id.setwallpaper);
        savedwall = findViewById(R.id.savedwall);
        loutsave = findViewById(R.id.loutsave);
        sharelout = findViewById(R.id.sharelout);


        WallpaperManager.getInstance(getApplicationContext());

        // getExtras() is used without a check, so the activity must be started with an extras
        // bundle; Glide gets the "link" string as it is and fills the preview asynchronously.
        Glide.with(WallViewActivity.this).load(getIntent().getExtras().getString("link")).into(imageviewwall);


        backicon = findViewById(R.id.backicon);

        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Sharing asks for no storage permission, because the PNG goes to app-specific storage and
        // leaves through a FileProvider content Uri.
        sharelout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // createBitmap throws for a zero width or height, so this works only after
                // loutsave has been laid out with a nonzero size.
                Bitmap bitmap = Bitmap.createBitmap(loutsave.getWidth(),
                        loutsave.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // draw renders loutsave and everything inside it in its current state onto the new
                // bitmap, so the shared image is what the container shows.
                loutsave.draw(canvas);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A wildcard MIME type lets the chooser list any receiver; the attached stream is
                // the PNG written by getLocalBitmapUri.
                shareIntent.setType("*/*");
                // getLocalBitmapUri returns null when writing the file fails, and then the intent
                // carries a null stream extra beside the text.
                shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Get "+getString(R.string.app_name)+" From This App\n  https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                Toast.makeText(WallViewActivity.this,"Share as Image",Toast.LENGTH_SHORT).show();

            }
        });
        // Starts the set-wallpaper chain; the wallpaper is applied from whichever callback or
        // branch ends that chain.
        setwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setloadAdMobAd(WallViewActivity.this);
            }
        });

        // Saving asks for storage permission before any ad logic, because on older API levels
        // savedimages writes straight to external storage.
        savedwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                RxPermissions permissions = new RxPermissions(WallViewActivity.this);

                // With several permissions, RxPermissions.request emits one boolean that is true
                // only when every requested permission is granted.
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The image may be written right here or later from an ad
                                // callback, following the branch rules of saveloadAdMobAd.
                                saveloadAdMobAd(WallViewActivity.this);

                            } else {
                                // At least one permission is denied
                                Toast.makeText(WallViewActivity.this,"Please Allow Permission",Toast.LENGTH_SHORT).show();
                            }
                        });


            }
        });
        // Banner setup runs last, after every view is inflated; setbanner swallows its own
        // exceptions, so a missing remote config just leaves the screen without a banner.
        setbanner();
    }

    /**
     * Save flow. The AdMob interstitial is used only when the shared ad counter is an exact
     * multiple of the configured AdMob count. For example, with a count of 3, counters 0, 3 and 6
     * take this branch; a count of 0 gives it no turn. Other values fall through to MoPub and from
     * there to AppLovin.
     */
    private void saveloadAdMobAd(Activity activity) {
        // The && short-circuits when the configured count is 0, so the % never runs with a zero
        // divisor, which would throw ArithmeticException.
        if (AppTimeHandler.appStructureBase.getAdmob_ad_count() != 0 && (AppAdOrganizer.getInstance().getAdMobCount() % AppTimeHandler.appStructureBase.getAdmob_ad_count()) == 0) {
            // getAdMobInstance is queried again on each use rather than kept in a local; a null
            // result goes to the else branch, which asks for a load and saves at once.
            if(AppAdOrganizer.getInstance().getAdMobInstance(activity)!=null){
                AppAdOrganizer.getInstance().getAdMobInstance(activity).show(activity);

                // Both dismissal and failure to show end in savedimages, so the image is saved
                // whether or not the ad is actually seen.
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    // Clears the static AppAdOrganizer.mInterstitialAd field and then asks
                    // AppAdOrganizer to load another, before the save runs.
                    AppAdOrganizer.mInterstitialAd = null;
                    AppAdOrganizer.getInstance().loadAdMobInstance(activity);
                        savedimages();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // After a failure to show, no new AdMob load is requested here; only the
                        // save runs.
                        super.onAdFailedToShowFullScreenContent(adError);
                        savedimages();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
                } else {

                    // No AdMob instance: a load is requested for a later action, and the save goes
                    // ahead without waiting.
                    AppAdOrganizer.getInstance().loadAdMobInstance(activity);
                    savedimages();

                }

            } else {
                // A counter that is not a multiple of the count goes to MoPub. Example: count 3
                // and counter 4 give 4 % 3 = 1, so this branch runs.
                saveloadMopubAd(activity);
            }

    }

    /**
     * MoPub step of the save flow, used only when the remote flag equals 1. Otherwise it passes to
     * AppLovin. A ready interstitial saves from onInterstitialDismissed; one not ready saves at
     * once. A failed load just retries the load.
     */
    private void saveloadMopubAd(Activity activity) {

        // The outer try catches failures while reading the remote flag or in the AppLovin step;
        // the inner try shows MoPub errors as a toast.
        try {
            if (AppTimeHandler.appStructureBase.getMopub_inter_third_activity() == 1) {


                try {
                    // If getmopubInstance returns the same interstitial each time, this replaces
                    // any listener set by the set-wallpaper flow, and the flow that ran last
                    // decides what a later dismissal does.
                    AppAdOrganizer.getInstance().getmopubInstance(activity).setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                            // A load failure only starts another load. Nothing is saved here,
                            // because a not-ready interstitial has already caused an immediate
                            // save below.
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

                            // A new load starts before the save, so a later save or set can find
                            // an interstitial ready.
                            AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                            savedimages();


                        }
                    });
                    // When the interstitial is not ready, a load starts for later and the image
                    // is saved at once. The listener set above stays attached for when it is
                    // later shown and dismissed.
                    if (AppAdOrganizer.getInstance().getmopubInstance(activity).isReady() == false) {

                        AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                        savedimages();
                    } else {
                        // show returns at once; the save waits until onInterstitialDismissed
                        // fires.
                        AppAdOrganizer.getInstance().getmopubInstance(activity).show();
                    }


                } catch (Exception e) {

                    // When a MoPub call throws, the user sees the exception message and no save
                    // takes place on this path.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            } else {
                saveloadApplovinAd(activity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }

    /**
     * Last step of the save chain. With the AppLovin flag at 1, a ready ad is shown and the save
     * happens when it is hidden or fails to display, while a not-ready ad starts a load and saves
     * at once. Any other flag value saves with no ad.
     */
    private void saveloadApplovinAd(Activity activity) {

        try {
            if (AppTimeHandler.appStructureBase.getApplovin_inter_third_activity() == 1) {

                // The listener is set before the ready check, so the hidden and display-failed
                // callbacks of showAd below reach it.
                AppAdOrganizer.getInstance().getapplovinadInstance(activity).setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {

                        // Asks for the next ad before saving, so a later action can show one
                        // without waiting.
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();

                        savedimages();
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {

                        // A load failure starts another load and also calls savedimages.
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();

                        savedimages();

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {


                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        savedimages();

                    }
                });
                // Not ready: a load starts for next time, and the image is saved without waiting
                // for it.
                if (AppAdOrganizer.getInstance().getapplovinadInstance(activity).isReady() == false) {


                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                    savedimages();
                } else {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).showAd();

                }


            } else {
                // AppLovin flag not 1: the image is saved with no interstitial at all.
                savedimages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set-wallpaper flow. It uses the same counter rule and network order as saveloadAdMobAd. In
     * every branch, the final step reloads the bitmap from "link" and passes it to
     * WallpaperManager.setBitmap.
     */
    private void setloadAdMobAd(Activity activity) {
        // Same counter guard as the save flow. Example: count 2 and counter 5 give 5 % 2 = 1, so
        // the MoPub step runs instead.
        if (AppTimeHandler.appStructureBase.getAdmob_ad_count() != 0 && (AppAdOrganizer.getInstance().getAdMobCount() % AppTimeHandler.appStructureBase.getAdmob_ad_count()) == 0) {
            if(AppAdOrganizer.getInstance().getAdMobInstance(activity)!=null){
                AppAdOrganizer.getInstance().getAdMobInstance(activity).show(activity);

                // Each callback loads "link" again instead of drawing loutsave, so the wallpaper
                // is Glide's decoded source image and not the on-screen container.
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Same static reset and new AdMob load as the save flow's dismiss handler,
                        // done before the bitmap request starts.
                        AppAdOrganizer.mInterstitialAd = null;
                        AppAdOrganizer.getInstance().loadAdMobInstance(activity);

                        // asBitmap makes Glide deliver a decoded Bitmap, and the no-argument
                        // SimpleTarget asks for the image at its original size, which setBitmap
                        // then receives.
                        Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                try {
                                    Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                    // Glide calls onResourceReady on the main thread, so setBitmap
                                    // runs there and replaces the system wallpaper; an IOException
                                    // from it leads to the error toast.
                                    wallpaperManager.setBitmap(resource);
                                } catch (IOException e) {
                                    Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                            });



                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        // Unlike dismissal, a failure to show starts no new AdMob load; it only
                        // applies the wallpaper.
                        Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                try {
                                    Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                    wallpaperManager.setBitmap(resource);
                                } catch (IOException e) {
                                    Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            } else {

                // No AdMob instance: a load is requested for later, and the wallpaper is applied
                // at once from the source image.
                AppAdOrganizer.getInstance().loadAdMobInstance(activity);


                Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        try {
                            Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                            wallpaperManager.setBitmap(resource);

                        } catch (IOException e) {
                            Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });


            }

        } else {
            // A counter that is not a multiple of a nonzero count, or a zero count, goes to the
            // MoPub step of the set flow.
            setloadMopubAd(activity);
        }
    }

    /**
     * MoPub step of the set flow, gated by the same remote flag as the save flow. A ready
     * interstitial applies the wallpaper when dismissed. When it is not ready, a load starts and
     * the wallpaper is applied at once.
     */
    private void setloadMopubAd(Activity activity) {

        // Same two-level error handling as saveloadMopubAd: inner errors become a toast, and
        // errors while reading the flag or in the AppLovin step are only printed.
        try {
            if (AppTimeHandler.appStructureBase.getMopub_inter_third_activity() == 1) {
                try {
                    // As in the save flow, dismissal starts a new load and then applies the
                    // wallpaper, while a load failure only starts another load.
                    AppAdOrganizer.getInstance().getmopubInstance(activity).setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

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

                            Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    try {
                                        Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                        wallpaperManager.setBitmap(resource);
                                    } catch (IOException e) {
                                        Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                    if (AppAdOrganizer.getInstance().getmopubInstance(activity).isReady() == false) {

                        AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                        // Not ready: setwallpapernow runs the same Glide load and setBitmap as the
                        // inline targets, without waiting for the ad.
                        setwallpapernow();
                    } else {
                        // When ready, the wallpaper is applied only from onInterstitialDismissed
                        // after the user closes the ad.
                        AppAdOrganizer.getInstance().getmopubInstance(activity).show();
                    }


                } catch (Exception e) {

                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            } else {
                setloadApplovinAd(activity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Loads the image at "link" and sets it as the wallpaper without waiting for an ad.
    private void setwallpapernow() {
        // Glide.with(this activity) ties the request to the activity's lifecycle, so if the
        // activity is destroyed before the image arrives, the request is cleared and no wallpaper
        // is set.
        Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                    WallpaperManager.getInstance(WallViewActivity.this).setBitmap(resource);
                } catch (IOException e) {
                    Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step of the set chain, matching saveloadApplovinAd. The hidden, load-failed and
     * display-failed callbacks each start a new load and apply the wallpaper, a not-ready ad
     * applies it at once, and a flag other than 1 applies it with no ad.
     */
    private void setloadApplovinAd(Activity activity) {

        try {
            if (AppTimeHandler.appStructureBase.getApplovin_inter_third_activity() == 1) {

                // Set before the ready check, so the callbacks from showAd below reach this
                // listener.
                AppAdOrganizer.getInstance().getapplovinadInstance(activity).setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {

                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                try {
                                    Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                    wallpaperManager.setBitmap(resource);
                                } catch (IOException e) {
                                    Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });


                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {

                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                try {
                                    Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                    wallpaperManager.setBitmap(resource);
                                } catch (IOException e) {
                                    Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {


                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                try {
                                    Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                    wallpaperManager.setBitmap(resource);
                                } catch (IOException e) {
                                    Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });
                // Not ready: a load starts for next time and the wallpaper is applied now, just as
                // setwallpapernow does it.
                if (AppAdOrganizer.getInstance().getapplovinadInstance(activity).isReady() == false) {


                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                    Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            try {
                                Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                                wallpaperManager.setBitmap(resource);
                            } catch (IOException e) {
                                Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // When ready, the wallpaper waits for onAdHidden or onAdDisplayFailed.
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).showAd();

                }


            } else {
                // AppLovin flag not 1: the wallpaper is applied with no interstitial.
                Glide.with(WallViewActivity.this).asBitmap().load(getIntent().getExtras().getString("link")).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        try {
                            Toast.makeText(WallViewActivity.this,"Set Wallpaper Successfully",Toast.LENGTH_SHORT).show();
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallViewActivity.this);
                            wallpaperManager.setBitmap(resource);
                        } catch (IOException e) {
                            Toast.makeText(WallViewActivity.this,"Error : Save And Set From Gallary",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Picks at most one banner network by checking the remote flags in a fixed order, AdMob, then
     * AppLovin, then MoPub, and the first flag equal to 1 wins. Example: AdMob flag 0 and both
     * others 1 give an AppLovin banner only.
     */
    private void setbanner() {
        try {
            if(AppTimeHandler.appStructureBase.getAdmob_banner_third_activity()==1)
            {
                RelativeLayout reladview = findViewById(R.id.greedyxbannerad);
                // AppAdOrganizer builds the AdMob banner and attaches it to the greedyxbannerad
                // container.
                AppAdOrganizer.getInstance().loadBannerAd(WallViewActivity.this,reladview);
            } else
            if (AppTimeHandler.appStructureBase.getApplovin_banner_third_activity()==1){

                RelativeLayout reladview = findViewById(R.id.greedyxbannerad);
                // The AppLovin banner is created in code with the ad unit id from the remote
                // config, then added to the same container.
                MaxAdView adView = new MaxAdView(AppTimeHandler.appStructureBase.getApplovin_banner_id(), WallViewActivity.this);

                // Height comes from the _50sdp dimension resource, turned into pixels for the
                // current density; the width below fills the container.
                int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);

                adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
                adView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                reladview.addView(adView);
                // loadAd is called only after the view is attached to the container.
                adView.loadAd();

            }
            else
            if (AppTimeHandler.appStructureBase.getMopub_banner_third_activity()==1){
                // The MoPub banner uses a view already in the layout, not one created here; only
                // its unit id and fixed 50-height size are set before loading.
                MoPubView moPubView = findViewById(R.id.adview);
                moPubView.setAdUnitId(AppTimeHandler.appStructureBase.getMopub_banner_id());
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                moPubView.loadAd();
            }
        } catch (Exception e){

        }
    }


    /**
     * Writes the bitmap as a PNG into app-specific storage and returns a content Uri from
     * FileProvider, or null when an I/O error occurs. The authority string must match a configured
     * FileProvider, or getUriForFile throws IllegalArgumentException, which is not caught here.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // getExternalFilesDir needs no storage permission, and each file is named "wallpaper"
            // plus the current epoch milliseconds plus ".png", so repeated shares write separate
            // files.
            File file =  new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(WallViewActivity.this, "com.bririvia.wallpap.provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * Saves the drawn loutsave as a JPEG at quality 100 to shared storage, by a path chosen by API
     * level. Errors are only printed or ignored and are never shown to the user.
     */
    private void savedimages() {
        try {
            // Same capture as sharing; JPEG has no alpha channel, so any transparency in the
            // ARGB_8888 bitmap is lost.
            Bitmap bitmap = Bitmap.createBitmap(loutsave.getWidth(),
                    loutsave.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            loutsave.draw(canvas);

            // From Android Q (API 29) on, save through MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // From API 29, inserting into MediaStore creates the image entry first and returns
                // the Uri to write into; RELATIVE_PATH puts it under Pictures, and the app needs
                // no storage permission for its own inserts.
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();

                // The display name is the epoch-millisecond count followed by ".jpg", and MIME
                // type image/jpeg matches the compression format used below.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // insert can return null; requireNonNull then throws a NullPointerException that
                // the inner catches do not handle, so it reaches the outer catch.
                Uri imageuri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                Toast.makeText(WallViewActivity.this, "File Saved", Toast.LENGTH_SHORT).show();

                try {
                    Objects.requireNonNull(imageuri);
                    OutputStream fos = resolver.openOutputStream(imageuri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                // Before API 29, the file goes into a fixed folder at the root of external
                // storage, which is why the save click asks for WRITE_EXTERNAL_STORAGE first.
                File storagePath = Environment.getExternalStorageDirectory();
                File myDir = new File(storagePath.getAbsolutePath() + "/"+"Latest Quotes");
                // mkdir creates only one level and returns false when the folder already exists;
                // the result is ignored, and a folder that could not be made shows up as a
                // FileNotFoundException on the open below.
                myDir.mkdir();
                // The file name is the epoch-millisecond count followed by ".jpg", matching the
                // naming of the MediaStore branch.
                File imageFile = new File(myDir, String.format("%d.jpg", System.currentTimeMillis()));
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scanner broadcast asks the system to index the new file so gallery
                    // apps list it; it is sent only after the stream is flushed and closed, so the
                    // scan sees the full image.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(imageFile));
                    sendBroadcast(intent);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e){

        }
    }

}
