/*
 * Shows the wallpaper images of one category in a RecyclerView, places AdMob native ads at regular
 * positions, and opens WallViewActivity with the link of the tapped image. getItemViewType marks
 * ad slots from the configured spacing. onCreateViewHolder builds an ad holder for those slots
 * only when native ads are enabled, and onBindViewHolder fills only image holders. A tap goes
 * through the same interstitial chain as the category list: AdMob by turn, then MoPub, then
 * AppLovin, each gated by its second-activity flag in AppTimeHandler.appStructureBase.
 */
package com.bririvia.wallpap.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bririvia.wallpap.R;
import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.WallViewActivity;
import com.bririvia.wallpap.model.CategoryModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ad slots share these indices with images. getItemCount is the list size, so while native ads
     * are on, an entry whose index is an ad slot is not shown as an image.
     */
    ArrayList<CategoryModel.data.cat1> data;
    Activity activity;
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final static int NATIVE_AD_VIEW_TYPE = 2;
    private final static int DEFAULT_VIEW_TYPE = 1;

    public SubCategoryAdapter(Activity activity, ArrayList<CategoryModel.data.cat1> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemViewType(int pos) {
        // Position 0 is always an image. After that, every multiple of the configured spacing
        // becomes an ad slot. Example: a spacing of 5 puts ads at 5, 10, 15. A spacing of zero
        // gives no ad slots.
        if (pos == 0 || AppTimeHandler.appStructureBase.getAdmob_native_pos_second_activity() == 0 || (pos % AppTimeHandler.appStructureBase.getAdmob_native_pos_second_activity()) != 0) {
            return DEFAULT_VIEW_TYPE;
        }
        return NATIVE_AD_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // When native ads are off, every position gets an image holder, including the ad-slot
        // positions from getItemViewType, so the whole list shows as images.
        if (AppTimeHandler.appStructureBase.getAdmob_native_second_activity() == 1) {
            switch (i) {
                case NATIVE_AD_VIEW_TYPE:
                    View bannerLayoutView = LayoutInflater.from(
                            viewGroup.getContext()).inflate(
                            R.layout.advertiselistview, null);
                    return new NativeAdViewHolder(bannerLayoutView);
                case DEFAULT_VIEW_TYPE:
                default:
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcategorylistview, null);
                    return new ViewHolder(inflate);
            }
        } else {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcategorylistview, null);
            return new ViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        try {
            // native ad holders fail the cast and are skipped by the catch
            ViewHolder viewHolder1=(ViewHolder)viewHolder;
            // Each bind replaces the click listener, so a reused holder opens the entry at the
            // position it was last bound to.
            viewHolder1.cardlout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(SubCategoryAdapter.this.activity, WallViewActivity.class);
                    // The image URL, not the position, is passed as the "link" extra, read from
                    // the list at the position captured at bind time.
                    intent.putExtra("link", data.get(i).getImage());
                    loadAdMobAd(activity,intent);
                }
            });
            // Glide loads into the holder's thumbnail; the catch below hides any failure from the
            // list index or the views.
            Glide.with(this.activity).load(this.data.get(i).getImage()).into(viewHolder1.imagethumb);
        } catch (Exception unused) {
        }
    }

    /**
     * Holder for image rows, with its views looked up once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imagethumb;
        public final RelativeLayout cardlout;
        public final TextView title;
        public final CardView cardview2;

        public ViewHolder(View view) {
            super(view);
            this.imagethumb = view.findViewById(R.id.imagethumb);
            this.cardlout = view.findViewById(R.id.cardlout);
            this.title = view.findViewById(R.id.title);
            this.cardview2 = view.findViewById(R.id.cardview2);
        }
    }
    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The native ad is requested once per holder in its constructor, not on bind, so a recycled ad
     * holder is not loaded again.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout nativeAdContainer;

        public NativeAdViewHolder(final View itemView) {
            super(itemView);
            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);
            if (AppTimeHandler.appStructureBase.getAdmob_native_second_activity() == 1) {
                AppAdOrganizer.getInstance().loadNativeAd(activity, nativeAdContainer);
            }
        }
    }
    private void loadAdMobAd(final Activity activity, final Intent intent) {
        // Same rotation as CategoryAdapter, but driven by the second-activity flags; a zero
        // admob_ad_count gives AdMob no turn.
        if (AppTimeHandler.appStructureBase.getAdmob_ad_count() != 0 && (AppAdOrganizer.getInstance().getAdMobCount() % AppTimeHandler.appStructureBase.getAdmob_ad_count()) == 0) {
            // Example: with admob_ad_count 3, organizer counts of 0, 3 and 6 give AdMob the turn,
            // while 1, 2, 4 and 5 go to MoPub. With an AdMob interstitial ready, the activity
            // waits for its callbacks; otherwise a load is requested and WallViewActivity opens at
            // once.
            if (AppAdOrganizer.getInstance().getAdMobInstance(activity) != null) {
                AppAdOrganizer.getInstance().getAdMobInstance(activity).show(activity);
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        AppAdOrganizer.mInterstitialAd = null;
                        // Queues the next AdMob interstitial after the shared static one is
                        // cleared, then opens the image.
                        AppAdOrganizer.getInstance().loadAdMobInstance(activity);
                        activity.startActivity(intent);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show still opens the image; no reload is requested on this
                        // path.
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


    // load ads from mopub

    private void loadMopubAd(final Activity activity, final Intent intent) {
        // Only exceptions outside the inner try, such as one from reading the configuration, reach
        // this log; they end the tap with nothing opened.
        try {
            if (AppTimeHandler.appStructureBase.getMopub_inter_second_activity() == 1) {
                try {
                    AppAdOrganizer.getInstance().getmopubInstance(activity).setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // A failed MoPub load queues another load and opens nothing.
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
                            // After the ad is closed, the next MoPub load is queued and the image
                            // opens.
                            AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                            activity.startActivity(intent);


                        }
                    });
                    // Not ready: start a load and open the image without an ad. Ready: show the ad
                    // and leave navigation to onInterstitialDismissed.
                    if (!AppAdOrganizer.getInstance().getmopubInstance(activity).isReady()) {
                        AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                        activity.startActivity(intent);
                    } else {
                        AppAdOrganizer.getInstance().getmopubInstance(activity).show();
                    }

                } catch (Exception e) {
                    // The exception message is shown as a toast, and the tap does not open the
                    // image.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                loadApplovinAd(activity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // load ads from applovin

    private void loadApplovinAd(final Activity activity, final Intent intent) {
        try {
            if (AppTimeHandler.appStructureBase.getApplovin_inter_second_activity() == 1) {
                // Hidden, load-failed and display-failed events each queue a new AppLovin load and
                // open the image.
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
                        activity.startActivity(intent);

                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        activity.startActivity(intent);

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                        AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                        activity.startActivity(intent);

                    }
                });

                // Not ready: load and open at once. Ready: show the ad, and the listener above
                // opens the image once the ad closes or fails to display.
                if (!AppAdOrganizer.getInstance().getapplovinadInstance(activity).isReady()) {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                    activity.startActivity(intent);

                } else {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).showAd();

                }


            } else {
                // Neither MoPub nor AppLovin is enabled for this screen, so the image opens with
                // no interstitial.
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
