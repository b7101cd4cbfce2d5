/*
 * Opens WallViewActivity on the served img/wall3.png and checks its actions. These are the
 * third-screen banner, back, sharing through the app's FileProvider, setting the system wallpaper,
 * and saving a JPEG to Pictures with and without storage permission. Bytes the app writes for a
 * saved picture land in the saved buffer, so the tests can read what was written.
 */
package com.bririvia.wallpap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class WallViewTest extends AppTestBase {
    /**
     * One buffer per test instance, collecting the bytes written to the registered image URI.
     */
    final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    WallViewActivity open(Object... keysAndValues) throws Exception {
        config(keysAndValues);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallViewActivity.class)
                .putExtra("link", served("img/wall3.png"));
        WallViewActivity activity = Robolectric.buildActivity(WallViewActivity.class, intent).setup().get();
        // Registers the URI that the test expects the app's first MediaStore image insert to
        // return, so the save writes into saved.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        // Waits for the picture so that every action below works on a loaded image.
        assertTrue(waitFor(() -> ((ImageView) activity.findViewById(R.id.imageviewwall)).getDrawable() != null));
        return activity;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static Bitmap wallpaper(WallViewActivity activity) {
        // The shadow keeps the bitmap set for the system wallpaper; it stays null until the app
        // sets one.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void showsTheWallpaperWithTheThirdScreensBanner() throws Exception {
        // MoPub off and AppLovin on for the third screen must give an AppLovin banner.
        WallViewActivity activity = open("mopub_banner_third_activity", 0, "applovin_banner_third_activity", 1, "applovin_banner_home", 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.greedyxbannerad)).getChildAt(0) instanceof MaxAdView);
        activity.findViewById(R.id.backicon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsAPngSnapshotThroughTheProvider() throws Exception {
        WallViewActivity activity = open();
        activity.findViewById(R.id.sharelout).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Get Wallpap From This App"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bririvia.wallpap.provider", stream.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // A PNG file begins with byte 0x89 followed by the letters PNG, so bytes 1 to 3 show
            // the format.
            assertEquals("PNG", new String(head, 1, 3));
        }
    }

    @Test
    public void setPutsTheServedImageOnTheWallpaper() throws Exception {
        WallViewActivity activity = open();
        activity.findViewById(R.id.setwallpaper).performClick();
        assertTrue(waitFor(() -> wallpaper(activity) != null));
        // The pixel must match the served image's colour at that point, which shows the downloaded
        // picture was the one set.
        assertEquals(Color.rgb(253, 216, 53), wallpaper(activity).getPixel(10, 10));
        assertEquals("Set Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithPermissionWritesAJpegToPictures() throws Exception {
        grantStorage();
        WallViewActivity activity = open();
        activity.findViewById(R.id.savedwall).performClick();
        assertTrue(waitFor(() -> saved.size() > 0));
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"));
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Every JPEG starts with the bytes FF D8, so the first two bytes show the saved format.
        assertEquals((byte) 0xFF, saved.toByteArray()[0]);
        assertEquals((byte) 0xD8, saved.toByteArray()[1]);
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDeniedAsksAndSaysSo() throws Exception {
        WallViewActivity activity = open();
        activity.findViewById(R.id.savedwall).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the request as if the user had denied the first permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(waitFor(() -> "Please Allow Permission".equals(ShadowToast.getTextOfLatestToast())));
        // No insert statement means nothing was written to the media store.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void moPubNotReadyStillSavesAndSets() throws Exception {
        grantStorage();
        // MoPub on with no AdMob turns makes each click MoPub's turn, and no MoPub ad has loaded
        // yet.
        WallViewActivity activity = open("mopub_inter_third_activity", 1, "admob_ad_count", 0); // no AdMob turns
        activity.findViewById(R.id.savedwall).performClick();
        activity.findViewById(R.id.setwallpaper).performClick();
        // Checked without waiting: with MoPub not ready, the save must already have run during the
        // click.
        assertTrue(saved.size() > 0);
        assertTrue(waitFor(() -> wallpaper(activity) != null));
    }
}
