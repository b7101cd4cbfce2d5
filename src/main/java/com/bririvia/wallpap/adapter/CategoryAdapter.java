/*
 * Shows the category list as rows with a title and a thumbnail, and turns a tap on a row into a
 * visit to SubCategoryActivity that carries the row position as "pos". Before that activity
 * starts, the tap goes through a chain of interstitial ads. loadAdMobAd decides whether AdMob gets
 * this turn; otherwise loadMopubAd tries MoPub if its home flag is set; otherwise loadApplovinAd
 * tries AppLovin if its home flag is set; otherwise the activity opens at once. Ad objects come
 * from the AppAdOrganizer singleton and every switch comes from AppTimeHandler.appStructureBase,
 * so that configuration must be loaded before any row is tapped. Where an ad is shown, its dismiss
 * or failure callback starts the activity in place of the tap.
 */
package com.bririvia.wallpap.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bririvia.wallpap.R;
import com.bririvia.wallpap.SubCategoryActivity;
import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.model.CategoryModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Backing list; getItemCount and each bind index into it by adapter position.
     */
    ArrayList<CategoryModel.category> categorylist;
    Activity activity;

    public CategoryAdapter(Activity activity, ArrayList<CategoryModel.category> categorylist) {
        this.activity = activity;
        this.categorylist = categorylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.categorylistview, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Any exception while binding is swallowed, so a row with a missing entry or view is left
        // partly filled instead of crashing the list.
        try {
            viewHolder.title.setText(this.categorylist.get(i).getName());
            viewHolder.cardlout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(CategoryAdapter.this.activity, SubCategoryActivity.class);
                    // Sends the position captured at bind time, not the category itself.
                    intent.putExtra("pos", i);
                    loadAdMobAd(activity, intent);
                }
            });
            Glide.with(this.activity).load(this.categorylist.get(i).getThumb()).into(viewHolder.imagethumb);
        } catch (Exception unused) {
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imagethumb;
        public final RelativeLayout cardlout;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            this.imagethumb = view.findViewById(R.id.imagethumb);
            this.cardlout = view.findViewById(R.id.cardlout);
            this.title = view.findViewById(R.id.title);
        }
    }

    @Override
    public int getItemCount() {
        return this.categorylist.size();
    }


    // load admob ads

    private void loadAdMobAd(final Activity activity, final Intent intent) {
        // The modulo picks AdMob on every admob_ad_count-th tap and the MoPub/AppLovin chain on
        // the others; a configured count of zero gives AdMob no turn.
        if (AppTimeHandler.appStructureBase.getAdmob_ad_count() != 0 && (AppAdOrganizer.getInstance().getAdMobCount() % AppTimeHandler.appStructureBase.getAdmob_ad_count()) == 0) {
            // With an AdMob interstitial ready, starting the activity waits for the ad's
            // callbacks. Without one, a new load is requested and the activity opens straight
            // away, so this tap is not held back.
            if (AppAdOrganizer.getInstance().getAdMobInstance(activity) != null) {
                AppAdOrganizer.getInstance().getAdMobInstance(activity).show(activity);
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        AppAdOrganizer.mInterstitialAd = null;
                        // Requests the next AdMob interstitial before leaving, so one may be ready
                        // for a later tap.
                        AppAdOrganizer.getInstance().loadAdMobInstance(activity);
                        activity.startActivity(intent);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show still opens the target so the tap is not lost; no new load
                        // is requested on this path.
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
        // The outer catch only logs. An exception that escapes the inner block, such as one from
        // reading the configuration, ends the tap without opening SubCategoryActivity.
        try {
            if (AppTimeHandler.appStructureBase.getMopub_inter_home() == 1) {
                try {
                    AppAdOrganizer.getInstance().getmopubInstance(activity).setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // A failed load only queues another load and opens nothing.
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
                            // After the ad closes, a new load is queued for the next MoPub turn
                            // and the target opens.
                            AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                            activity.startActivity(intent);


                        }
                    });
                    // When no MoPub interstitial has loaded yet, a load is started and the
                    // activity opens without an ad. Otherwise the ad is shown and the dismiss
                    // callback above does the navigation.
                    if (!AppAdOrganizer.getInstance().getmopubInstance(activity).isReady()) {
                        AppAdOrganizer.getInstance().getmopubInstance(activity).load();
                        activity.startActivity(intent);
                    } else {
                        AppAdOrganizer.getInstance().getmopubInstance(activity).show();
                    }

                } catch (Exception e) {
                    // Any MoPub exception is shown as a short toast, and the tap opens nothing.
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
            if (AppTimeHandler.appStructureBase.getApplovin_inter_home() == 1) {
                // Each terminal AppLovin event (hidden, load failed or display failed) queues a
                // new load and opens the target.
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

                // Same ready check as for MoPub. Not ready means load and open at once; ready
                // means show the ad and let onAdHidden or onAdDisplayFailed open the target.
                if (!AppAdOrganizer.getInstance().getapplovinadInstance(activity).isReady()) {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).loadAd();
                    activity.startActivity(intent);

                } else {
                    AppAdOrganizer.getInstance().getapplovinadInstance(activity).showAd();

                }


            } else {
                // With neither MoPub nor AppLovin enabled for home, the tap opens the activity
                // without an ad.
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
