/*
 * Lists the sub-items of one category in a two-column grid. The category is chosen by the "pos"
 * extra, used as an index into MainActivity.categoryModel's data list. A banner is placed
 * according to the second-activity flags of AppTimeHandler.appStructureBase. The grid is filled
 * once, in onCreate, and a failure to build its adapter shows a toast instead of the list.
 */
package com.bririvia.wallpap;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.adapter.SubCategoryAdapter;
import com.mopub.mobileads.MoPubView;

public class SubCategoryActivity extends AppCompatActivity
{

    RecyclerView categoryrecycler;
    ImageView backicon;
    /**
     * Index of the chosen category in MainActivity.categoryModel.getData(); it is set once from
     * the launch intent.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        categoryrecycler = findViewById(R.id.categoryrecycler);

        backicon = findViewById(R.id.backicon);
        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // The grid layout manager is set before getwallpaperdata attaches the adapter.
        categoryrecycler.setLayoutManager(new GridLayoutManager(SubCategoryActivity.this,2));

        // Bundle.getInt returns 0 when the key is absent, which selects the first category.
        pos = getIntent().getExtras().getInt("pos");
        getwallpaperdata();
        setbanner();


    }

    /**
     * Uses the same AdMob, then AppLovin, then MoPub precedence as the start screen, but reads the
     * second-activity flags; it shares the AppLovin and MoPub banner ids.
     */
    private void setbanner()
    {
        try {
            if (AppTimeHandler.appStructureBase.getAdmob_banner_second_activity() == 1) {
                RelativeLayout bannerad = findViewById(R.id.greedyxbannerad);
                AppAdOrganizer.getInstance().loadBannerAd(this, bannerad);

            } else if (AppTimeHandler.appStructureBase.getApplovin_banner_second_activity() == 1)
            {
                RelativeLayout container = findViewById(R.id.greedyxbannerad);
                MaxAdView adView = new MaxAdView(AppTimeHandler.appStructureBase.getApplovin_banner_id(), this);
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);
                adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
                adView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                container.addView(adView);
                adView.loadAd();
            } else if (AppTimeHandler.appStructureBase.getMopub_banner_second_activity() == 1)
            {
                MoPubView mMoPubView = findViewById(R.id.adview);
                mMoPubView.setAdUnitId(AppTimeHandler.appStructureBase.getMopub_banner_id());
                mMoPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                mMoPubView.loadAd();
            }
        }catch (Exception ex){

        }

    }

    private void getwallpaperdata() {

        try {
            // An out-of-range pos, or a model that is not yet set, throws here and is reported by
            // the catch below.
            SubCategoryAdapter adapter = new SubCategoryAdapter(SubCategoryActivity.this, MainActivity.categoryModel.getData().get(pos).getCat1());
            categoryrecycler.setAdapter(adapter);
        }
        catch (Exception e) {
            // If showing the exception message fails, a fixed retry message is shown instead.
            try {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            catch (Exception ex){
                Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
