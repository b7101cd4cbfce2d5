package com.bririvia.wallpap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bririvia.wallpap.Tools.AppTimeHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchKeepsTheConfigAndOpensTheStartScreen() throws Exception {
        AppTimeHandler.appStructureBase = null;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent started = nextStarted(splash);
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Offerwall", AppTimeHandler.appStructureBase.getTapjoy_placement_name());
        assertEquals("/config.json", server.takeRequest().getPath());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedOrUnreadableFetchSaysSoAndGoesNoFurther() throws Exception {
        server.shutdown();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(() -> "Try After Some Time".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(splash));
    }
}
