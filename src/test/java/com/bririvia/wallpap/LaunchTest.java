/*
 * Drives SplashActivity against the served config. A good reply must be stored and must lead to
 * StartActivity. An unparsable body or a stopped server must only show the toast.
 */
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchKeepsTheConfigAndOpensTheStartScreen() throws Exception {
        // Cleared so that the assertion below proves the launcher stored a freshly parsed config.
        AppTimeHandler.appStructureBase = null;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // peek leaves the intent in the queue for nextStarted to take.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent started = nextStarted(splash);
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Offerwall", AppTimeHandler.appStructureBase.getTapjoy_placement_name());
        assertEquals("/config.json", server.takeRequest().getPath());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedOrUnreadableFetchSaysSoAndGoesNoFurther() throws Exception {
        // A queue dispatcher answers with exactly the queued reply, here an HTML page that Gson
        // cannot parse as the config.
        server.setDispatcher(new QueueDispatcher());
        server.enqueue(new MockResponse().setBody("<html>moved</html>"));
        Activity unreadable = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(() -> "Try After Some Time".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(unreadable));

        // Clears the earlier toast so the next wait cannot pass on it.
        ShadowToast.reset();
        // With the server down, the request itself fails, which goes straight to onFailure.
        server.shutdown();
        Activity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(() -> "Try After Some Time".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(failed));
    }
}
