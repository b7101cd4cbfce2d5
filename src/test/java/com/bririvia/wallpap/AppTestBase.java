/*
 * Each test starts a MockWebServer that serves the files under stubs/server by request path. The
 * server is bound to the host and port of the app's config_url, so the app reaches it with its
 * built-in address. The helpers write a config into AppTimeHandler, resolve served paths, drive
 * the main looper until an asynchronous condition holds, and take the next started intent. Static
 * ad and category state is cleared before every test. The server is shut down after every test,
 * because the next test binds the same port.
 */
package com.bririvia.wallpap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bririvia.wallpap.Tools.AppAdOrganizer;
import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.datamodel.AppStructureBase;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves the stand-in backend (stubs/server) on the port of the app's config_url setting, and
 * starts every test from a fresh ad state, as a new app process would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    static final File SERVER = new File("stubs/server");

    final MockWebServer server = new MockWebServer();

    @Before
    public void startBackend() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path is used as encoded, so /img/wall7.png reads stubs/server/img/wall7.png.
                File file = new File(SERVER, request.getRequestUrl().encodedPath());
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    // Any missing or unreadable file is answered with 404, which the app sees as a
                    // failed reply.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        HttpUrl configUrl = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.config_url));
        // Binding a fixed port fails if the port is still taken, which is why stopBackend must
        // shut the server down.
        server.start(InetAddress.getByName(configUrl.host()), configUrl.port());
        // The singleton field is private, so reflection is needed to drop it. The next getInstance
        // then builds fresh MoPub and AppLovin interstitials and starts the counter at zero.
        Field instance = AppAdOrganizer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppAdOrganizer.mInterstitialAd = null;
        MainActivity.categoryModel = null;
    }

    @After
    public void stopBackend() throws Exception {
        // Releases Glide's shared instance so that image loads from one test do not carry into the
        // next.
        Glide.tearDown();
        server.shutdown();
    }

    /** The served config with some keys changed, kept where the launcher keeps it. */
    static AppStructureBase config(Object... keysAndValues) throws Exception {
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(new File(SERVER, "config.json").toPath()))).getAsJsonObject();
        // Arguments come as key, value pairs: config("live_status", 0) replaces live_status with
        // 0, and an ArrayList value becomes a JSON array. An odd argument count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        AppTimeHandler.appStructureBase = new Gson().fromJson(json, AppStructureBase.class);
        return AppTimeHandler.appStructureBase;
    }

    /** The address of a file of the stand-in backend, as the served JSON names it. */
    static String served(String path) {
        // Resolves against the config URL. With the config at /config.json,
        // served("img/wall7.png") gives the same host and port with path /img/wall7.png.
        return HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.config_url)).resolve(path).toString();
    }

    /** Runs the main looper, letting network and image threads work, until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds with a 25 ms sleep each, about five seconds; returning false on
        // timeout lets the caller's assertTrue fail.
        for (int tick = 0; tick < 200; tick++) {
            // Idling runs the callbacks that network and Glide threads posted to the main thread,
            // so the condition is checked after they land.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    static Intent nextStarted(Activity activity) {
        // Removes the intent from the recorded queue, so a second call returns the next one or
        // null; tests rely on this to prove a click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
