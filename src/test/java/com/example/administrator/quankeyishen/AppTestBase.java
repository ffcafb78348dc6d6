package com.example.administrator.quankeyishen;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the stand-in diagnosis server (stubs/) on a free port and points the app at it; the
 * AsyncTasks run only when a test calls runTasks().
 */
public abstract class AppTestBase {
    protected HttpServer server;
    private PausedExecutorService executor;

    @Before
    public void startServer() throws Exception {
        // The region is static app state that other tests change, so it is reset here;
        // BActivityTest expects this value to remain after a missed tap.
        Data.setRegion("baby");
        server = serve("1.0");
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts another stand-in at the given version and points the app at it. */
    protected static HttpServer serve(String version) throws Exception {
        // DiagnosisServer lives in the unnamed package, which code in a named package can't
        // import, so it is reached by reflection; port 0 lets the system pick a free port.
        HttpServer started = (HttpServer) Class.forName("DiagnosisServer")
                .getMethod("start", int.class, String.class).invoke(null, 0, version);
        // Each call overwrites the property, so the most recently started server is the one the
        // app talks to; stopServer stops only the field's server, so callers stop any extra ones
        // themselves.
        System.setProperty("quankeyishen.server", "http://" + started.getAddress().getHostString() + ":"
                + started.getAddress().getPort() + "/getShopItems");
        return started;
    }

    protected void runTasks() {
        // The first idle lets queued main-thread work submit its tasks, runAll runs their
        // background part, and the last idle delivers their results on the main looper.
        idle();
        executor.runAll();
        idle();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static MainTabActivity startApp() {
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** The next activity that the app started, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T tab(MainTabActivity main) {
        return (T) main.getCurrentActivity();
    }

    /** The text of each row that the list shows, laid out as on screen. */
    protected static String[] rows(ListView list, int textId) {
        idle();
        String[] texts = new String[list.getAdapter().getCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(textId))
                    .getText().toString();
        }
        return texts;
    }
}
