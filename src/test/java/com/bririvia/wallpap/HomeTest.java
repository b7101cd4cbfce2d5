/*
 * Checks the home screen and the category grid against the files served from stubs/server. It
 * covers the two categories and two other apps in the served data, the market link of an app card,
 * the grid and ad rows of a category, and the toast shown when the wallpaper file is missing. Each
 * test stores a config, possibly with keys overridden, before building the activity, because
 * MainActivity reads the config in onCreate.
 */
package com.bririvia.wallpap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    static MainActivity home(Object... keysAndValues) throws Exception {
        config(keysAndValues);
        // setup() takes the activity through create, start and resume, which starts the category
        // request.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out children, so the position matches the adapter position only
        // while the list is scrolled to its start.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheCategoriesAndTheOtherApps() throws Exception {
        MainActivity activity = home();
        RecyclerView categories = activity.findViewById(R.id.categoryrecycler);
        // The categories arrive over the network, so the test waits for both rows.
        assertTrue(waitFor(() -> categories.getChildCount() == 2));
        assertEquals("Warm", text(categories, 0, R.id.title));
        assertEquals("Cool", text(categories, 1, R.id.title));
        assertTrue(waitFor(() -> ((ImageView) categories.getChildAt(1).findViewById(R.id.imagethumb)).getDrawable() != null));

        RecyclerView apps = activity.findViewById(R.id.moreapprecycler);
        // The other-apps row needs no wait, because its adapter is set in onCreate from the
        // config.
        assertEquals(2, apps.getChildCount());
        assertEquals("Sea Sounds", text(apps, 1, R.id.txt_more));
        apps.getChildAt(1).findViewById(R.id.card_more).performClick();
        assertEquals("market://details?id=org.example.sounds", nextStarted(activity).getDataString());

        // With activity checks on, Robolectric throws for an intent that no activity can handle;
        // the second click must then start nothing and must not fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store installed
        apps.getChildAt(1).findViewById(R.id.card_more).performClick();
        assertNull(nextStarted(activity));
    }

    @Test
    public void failedWallpaperFetchSaysSo() throws Exception {
        // Points the wallpaper file at a name with no served file, so the server answers 404.
        home("wallpaper_link", "missing.json");
        assertTrue(waitFor(() -> "Try After Some Time".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void categoryTapOpensItsGridAndAWallpaperTapOpensIt() throws Exception {
        MainActivity activity = home();
        RecyclerView categories = activity.findViewById(R.id.categoryrecycler);
        assertTrue(waitFor(() -> categories.getChildCount() == 2));
        categories.getChildAt(1).findViewById(R.id.cardlout).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The extra holds the index of the tapped category, 1 for the second.
        assertEquals(1, intent.getIntExtra("pos", -1));

        SubCategoryActivity grid = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        RecyclerView wallpapers = grid.findViewById(R.id.categoryrecycler);
        // Under the served counts, the fourth child of the grid must hold an AdMob native ad
        // rather than a wallpaper card.
        assertTrue(waitFor(() -> wallpapers.getChildCount() == 4
                && ((ViewGroup) wallpapers.getChildAt(3)).getChildAt(0) instanceof NativeAdView));
        assertTrue(((ViewGroup) grid.findViewById(R.id.greedyxbannerad)).getChildAt(0) instanceof MaxAdView);

        // The link of the third card must be the served img/wall7.png address.
        wallpapers.getChildAt(2).findViewById(R.id.cardlout).performClick();
        Intent wall = nextStarted(grid);
        assertEquals(WallViewActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(served("img/wall7.png"), wall.getStringExtra("link"));

        grid.findViewById(R.id.backicon).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void zeroCountsGiveNoAdMobTurnsAndNoAdRows() throws Exception {
        // With both counts at zero, the grid must still have four children. The fourth must be a
        // wallpaper card with cardlout rather than an ad row, and tapping it must open the
        // wallpaper screen.
        MainActivity activity = home("admob_ad_count", 0, "admob_native_pos_second_activity", 0);
        RecyclerView categories = activity.findViewById(R.id.categoryrecycler);
        assertTrue(waitFor(() -> categories.getChildCount() == 2));
        categories.getChildAt(1).findViewById(R.id.cardlout).performClick();

        SubCategoryActivity grid = Robolectric.buildActivity(SubCategoryActivity.class, nextStarted(activity)).setup().get();
        RecyclerView wallpapers = grid.findViewById(R.id.categoryrecycler);
        assertTrue(waitFor(() -> wallpapers.getChildCount() == 4));
        wallpapers.getChildAt(3).findViewById(R.id.cardlout).performClick();
        assertEquals(WallViewActivity.class.getName(), nextStarted(grid).getComponent().getClassName());
    }
}
